/*
 * Checks ResourcesManager's atlas handling: regions take their sizes from the images, and
 * unloadSplashScreen clears the splash region and unloads its atlas. unloadToothTextures unloads
 * four game atlases, and unloadMenuTextures unloads the menu atlas but leaves menuOtherAtlas
 * loaded until loadMenuTextures reloads the first.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.talrotor.manager.ResourcesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextureCallsTest {

	/**
	 * Looks up the atlas field named by the string on the ResourcesManager singleton and then its
	 * mLoaded flag, so each string must match a field name exactly as written.
	 */
	private static boolean loaded(String atlas) {
		return get(get(ResourcesManager.getInstance(), atlas), "mLoaded");
	}

	@Test
	public void unloadAndLoadCallsDropAndReloadTheirAtlases() {
		start();
		ResourcesManager resources = ResourcesManager.getInstance();
		// regions take their size from the PNG, a tiled one split into its tiles
		assertEquals(800f, resources.menu_background_region.getWidth(), 0);
		assertEquals(64f, resources.soundMenuRegion.getWidth(), 0);
		assertEquals(2, (int) get(resources.soundMenuRegion, "mTileCount"));

		resources.unloadSplashScreen();
		assertNull(resources.splash_region);
		assertFalse(loaded("splashTextureAtlas"));

		resources.unloadToothTextures();
		for (String atlas : new String[] { "GameBackgroundTextureAtlas", "EnemyTextureAtlas", "GameMenuTextureAtals", "GuyTextureAtals" }) {
			assertFalse(loaded(atlas));
		}

		resources.unloadMenuTextures();
		assertFalse(loaded("menuTextureAtlas"));
		assertTrue(loaded("menuOtherAtlas"));
		resources.loadMenuTextures();
		assertTrue(loaded("menuTextureAtlas"));
	}
}
