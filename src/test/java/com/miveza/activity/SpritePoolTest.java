/*
 * Checks SpritePool's cycle on the menu scene: ObtainSprite gives a shown sprite attached to the
 * menu at the asked position, and recyclePoolItem hides it, stops its updates and parks it at (0,
 * 700). The next ObtainSprite then hands back that same sprite, shown and updating again at the
 * new position.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.tiledmap.SpritePool;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpritePoolTest {

	@Test
	public void recycledSpritesAreHiddenAndHandedBackShown() {
		start();
		MainMenuScene menu = (MainMenuScene) scene();
		SpritePool pool = new SpritePool(ResourcesManager.getInstance().mCoinRegion, activity, menu);
		Sprite sprite = pool.ObtainSprite(100, 200);
		assertSame(menu, sprite.getParent());
		assertTrue(get(sprite, "mVisible"));
		assertEquals(100f, sprite.getX(), 0);
		assertEquals(200f, sprite.getY(), 0);

		pool.recyclePoolItem(sprite);
		assertFalse(get(sprite, "mVisible"));
		assertTrue(get(sprite, "mIgnoreUpdate"));
		assertEquals(0f, sprite.getX(), 0);
		assertEquals(700f, sprite.getY(), 0);

		assertSame(sprite, pool.ObtainSprite(50, 60));
		assertTrue(get(sprite, "mVisible"));
		assertFalse(get(sprite, "mIgnoreUpdate"));
		assertEquals(60f, sprite.getY(), 0);
		// The reused sprite stays attached to the same menu.
		assertSame(menu, sprite.getParent());
	}
}
