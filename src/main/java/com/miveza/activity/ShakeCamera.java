package com.miveza.activity;

import org.andengine.engine.camera.Camera;

/**
 * The game's camera. The game calls only what Camera has.
 */
public class ShakeCamera extends Camera {

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
