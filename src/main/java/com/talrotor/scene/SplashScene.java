package com.talrotor.scene;

import com.talrotor.base.BaseScene;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the splash image centred on the screen while the menu is built.
 */
public class SplashScene extends BaseScene {

	@Override
	public void createScene() {
		// A local, not a field: createScene runs before this class's field initializers.
		attachChild(new Sprite(ResourcesManager.CAMERA_WIDTH * 0.5f, ResourcesManager.CAMERA_HEIGHT * 0.5f,
				resourcesManager.splash_region, vbom));
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		this.detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();
		this.dispose();
		System.gc();
	}
}
