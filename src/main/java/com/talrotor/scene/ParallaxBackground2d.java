package com.talrotor.scene;

import com.talrotor.manager.ResourcesManager;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;

/**
 * A coloured background holding parallax entities. Each update places every entity against the
 * camera's centre by its factors: factor 0 keeps an entity where it stands, 1 moves it with the
 * scene.
 */
public class ParallaxBackground2d extends Background {

	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		Camera camera = ResourcesManager.getInstance().camera;
		float offsetX = camera.getCenterX() - ResourcesManager.CAMERA_WIDTH * 0.5f;
		float offsetY = camera.getCenterY() - ResourcesManager.CAMERA_HEIGHT * 0.5f;
		for (ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.mEntity.setPosition(parallaxEntity.mX - offsetX * parallaxEntity.mParallaxFactorX,
					parallaxEntity.mY - offsetY * parallaxEntity.mParallaxFactorY);
		}
	}

	public static class ParallaxBackground2dEntity {
		final float mParallaxFactorX;
		final float mParallaxFactorY;
		final IEntity mEntity;
		// Where the entity stands while the camera is at its start.
		final float mX;
		final float mY;
		// Repeating and culling only matter when drawing; they are kept as given.
		final boolean mRepeatX;
		final boolean mRepeatY;
		final boolean mShouldCull;

		public ParallaxBackground2dEntity(float pParallaxFactorX, float pParallaxFactorY, IEntity pEntity,
				boolean pRepeatX, boolean pRepeatY, boolean pShouldCull) {
			mParallaxFactorX = pParallaxFactorX;
			mParallaxFactorY = pParallaxFactorY;
			mEntity = pEntity;
			mX = pEntity.getX();
			mY = pEntity.getY();
			mRepeatX = pRepeatX;
			mRepeatY = pRepeatY;
			mShouldCull = pShouldCull;
		}
	}
}
