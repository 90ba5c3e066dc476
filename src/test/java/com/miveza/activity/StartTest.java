/*
 * Follows launch from the splash scene to the main menu: the splash shows a first child 256 wide
 * while looping music plays, and a visible ad banner sits after the render view in the same
 * parent. After 0.05 seconds of idling the splash is still up; after a further 0.1 the menu, 800
 * wide, has replaced it, with its sound icon on tile 0.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.talrotor.manager.SFXManager;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.scene.SplashScene;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashGivesWayToTheMenuWithMusicAndBanner() {
		launch();
		assertTrue(scene() instanceof SplashScene);
		assertEquals(256f, ((Entity) scene().getFirstChild()).getWidth(), 0);
		assertTrue(musicPlaying());
		assertTrue(get(get(SFXManager.class, "mMusic"), "mLooping"));
		View render = get(activity, "mRenderSurfaceView");
		ViewGroup content = (ViewGroup) render.getParent();
		assertSame(render, content.getChildAt(0));
		assertTrue(content.getChildAt(1) instanceof AdView);
		assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());

		idle(0.05f);
		assertTrue(scene() instanceof SplashScene);
		idle(0.1f);
		MainMenuScene menu = (MainMenuScene) scene();
		assertEquals(800f, ((Entity) menu.getFirstChild()).getWidth(), 0);
		assertEquals(0, menu.soundMenu.getCurrentTileIndex());
		// the play button pulses endlessly between 1 and 1.02
		idle(1);
		// Each idle(1) is one half of the pulse, so the scale reads 1.02, then 1, then 1.02; the
		// 0.002 tolerance absorbs where the last tick lands.
		assertEquals(1.02f, menu.playbutton.getScaleX(), 0.002f);
		idle(1);
		assertEquals(1f, menu.playbutton.getScaleX(), 0.002f);
		idle(1);
		assertEquals(1.02f, menu.playbutton.getScaleX(), 0.002f);
	}
}
