// Stand-in for AndEngine's Background: a plain colour behind a scene, updated with it.
package org.andengine.entity.scene.background;

import org.andengine.engine.handler.IUpdateHandler;

public class Background implements IUpdateHandler {
	protected final float mRed;
	protected final float mGreen;
	protected final float mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
