/*
 * A sprite that can jitter vertically for a set time. shake records the current position as a rest
 * point and starts counting. Each managed update while shaking adds the elapsed seconds and nudges
 * Y by a random amount up to the intensity, up or down; once the duration has passed it snaps back
 * to the rest point. The status flag is a separate boolean, read and written only through
 * getStatus and setStatus.
 */
package com.talrotor.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ShakeSprite extends Sprite{

	private boolean mShaking = false;
	private float mX2, mY2, mDuration, mCurrentDuration, mIntensity;
	private boolean ismodified = false; 


	public ShakeSprite(float pX, float pY,ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager){
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public boolean getStatus(){return ismodified;}
	
	public void setStatus(boolean status){ismodified = status;}
	
	/**
	 * Calling this while a shake is running takes the already displaced position as the new rest
	 * point.
	 */
	public void shake(float pDuration, float pIntensity){
		mX2 = getX();
		mY2 = getY();
		mShaking = true;
		mDuration = pDuration;
		mIntensity = pIntensity;
		mCurrentDuration = 0;
	}

	protected void onManagedUpdate(float pSecondsElapsed){
		super.onManagedUpdate(pSecondsElapsed);

		if (mShaking){
			// mCurrentDuration keeps adding time...
			mCurrentDuration += pSecondsElapsed;

			// Strictly greater, so a zero duration still gives one frame of offset; a 0.5 s shake
			// at 60 FPS gives about 30 offset frames.
			if (mCurrentDuration > mDuration){
				mShaking = false;
				mCurrentDuration = 0;
				setPosition(mX2, mY2);
			}else{
				int sentitY = 1;

				if (Math.random()<0.5){}

				if (Math.random()<0.5){sentitY = -1;}

				// Each offset builds on the current Y, not the rest Y, so the sprite can drift
				// during the shake; with intensity 4 it moves by up to 4 units per frame, and the
				// drift is undone at the end.
				setPosition(getX(),(float) (getY() + (Math.random() * mIntensity * sentitY)));
			}
		}
	}
}
