// Stand-in for AndEngine's LoopEntityModifier: runs a modifier again and again, the given number of times or endlessly (-1).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private final int mLoopCount;
	private final ILoopEntityModifierListener mLoopListener;
	private final IEntityModifier mModifier;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifierListener pListener, final int pLoopCount, final ILoopEntityModifierListener pLoopListener, final IEntityModifier pModifier) {
		this.mListener = pListener;
		this.mLoopCount = pLoopCount;
		this.mLoopListener = pLoopListener;
		this.mModifier = pModifier;
	}

	/**
	 * Unlike AndEngine's loop modifier, this stub never calls onModifierStarted and offers no
	 * loop-started callback. Only loop ends and the final finish are reported.
	 */
	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float left = pSecondsElapsed;
		while (left > 0 && !this.isFinished()) {
			left -= this.mModifier.onUpdate(left, pEntity);
			if (this.mModifier.isFinished()) {
				this.mLoop++;
				if (this.mLoopListener != null) {
					this.mLoopListener.onLoopFinished(this, this.mLoop, this.mLoopCount);
				}
				if (this.isFinished()) {
					if (this.mListener != null) {
						this.mListener.onModifierFinished(this, pEntity);
					}
				} else {
					this.mModifier.reset();
				}
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	public boolean isFinished() {
		return this.mLoopCount != -1 && this.mLoop >= this.mLoopCount;
	}

	@Override
	public void reset() {
		this.mLoop = 0;
		this.mModifier.reset();
	}

	public interface ILoopEntityModifierListener {
		public void onLoopFinished(final LoopEntityModifier pLoopEntityModifier, final int pLoop, final int pLoopCount);
	}
}
