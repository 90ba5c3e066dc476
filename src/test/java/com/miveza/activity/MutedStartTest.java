/*
 * Starts with both saved switches off in the "GAME" preferences and checks that the menu's sound
 * button shows its muted frame 1, that a sound call plays nothing, and that the music stays off
 * even across a pause and resume.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.talrotor.manager.SFXManager;
import com.talrotor.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MutedStartTest {

	@Test
	public void savedSwitchesOffShowMutedAndKeepTheMusicPaused() {
		prefs("GAME").edit().putBoolean("soundswitch", false).putBoolean("musicswitch", false).commit();
		start();
		assertEquals(1, ((MainMenuScene) scene()).soundMenu.getCurrentTileIndex());
		assertTrue(SFXManager.isSoundMuted() && SFXManager.isMusicMuted());
		assertFalse(musicPlaying());
		SFXManager.playsBetSound(1f, 1f);
		assertEquals(0, plays("sBetSound"));

		controller.pause().resume();
		assertFalse(musicPlaying());
	}
}
