/*
 * Calls SceneManager's scene switches directly and checks whether the engine then shows the scene
 * already held or a new one, and that a replaced game scene is disposed and drops its physics
 * world.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;
import com.talrotor.manager.SceneManager.SceneType;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.scene.SplashScene;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneCallsTest {

	@Test
	public void sceneCallsShowTheSceneHeldOrAFreshOne() throws Exception {
		start();
		SceneManager scenes = SceneManager.getInstance();
		Scene menu = scene();
		// Splash and menu switches reuse the scenes already held.
		scenes.setScene(SceneType.SCENE_SPLASH);
		assertTrue(scene() instanceof SplashScene);
		scenes.setScene(SceneType.SCENE_MENU);
		assertSame(menu, scene());

		// Each LoadLevel builds a new game scene and disposes the one before it.
		scenes.LoadLevel(5);
		assertEquals(5, GameData.getInstance().SelectedLevel);
		GameScene first = (GameScene) scene();
		scenes.LoadLevel(6);
		GameScene second = (GameScene) scene();
		assertNotSame(first, second);
		assertNull(first.mPhysicsWorld);
		assertTrue(get(first, "mDisposed"));
		// The tooth switch from the menu brings back the game scene already held.
		scenes.setScene(SceneType.SCENE_MENU);
		scenes.setScene(SceneType.SCENE_TOOTH);
		assertSame(second, scene());

		second.resetGame();
		assertTrue(scene() instanceof GameScene);
		assertNotSame(second, scene());
		assertTrue(get(second, "mDisposed"));

		// Both menu loaders build a new menu rather than reuse the held one.
		scenes.loadMenuScene(ResourcesManager.getInstance().engine);
		assertTrue(scene() instanceof MainMenuScene);
		assertNotSame(menu, scene());
		menu = scene();
		scenes.createMenuFromToothScene(ResourcesManager.getInstance().engine);
		assertTrue(scene() instanceof MainMenuScene);
		assertNotSame(menu, scene());
		menu = scene();

		// reset starts over from a new splash, which gives way to a new menu within 0.2 s.
		activity.reset();
		assertTrue(scene() instanceof SplashScene);
		idle(0.2f);
		assertTrue(scene() instanceof MainMenuScene);
		assertNotSame(menu, scene());
	}
}
