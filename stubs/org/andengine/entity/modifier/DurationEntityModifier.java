// Stand-in for AndEngine's DurationEntityModifier: runs for a duration along an ease curve (linear without one).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mFinished;

	public DurationEntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	protected abstract void onSetValues(final IEntity pEntity, final float pPercentage);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		// No modifier listeners are told of the start or finish in this stub, unlike AndEngine's
		// modifiers.
		this.mFinished = this.mSecondsElapsed >= this.mDuration;
		final float percentage = this.mFinished ? 1 : (this.mEaseFunction == null) ? this.mSecondsElapsed / this.mDuration : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		this.onSetValues(pEntity, percentage);
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mFinished = false;
	}
}
