// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers in turn, telling its listener of start and finish.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;
	private boolean mStarted;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	/**
	 * An empty list is accepted, and the sequence counts as finished at once, whereas AndEngine
	 * throws IllegalArgumentException. There is no sub-sequence listener here.
	 */
	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers) {
		this.mListener = pListener;
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.isFinished()) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pEntity);
			}
		}
		float left = pSecondsElapsed;
		while (left > 0 && !this.isFinished()) {
			left -= this.mModifiers[this.mCurrentIndex].onUpdate(left, pEntity);
			if (this.mModifiers[this.mCurrentIndex].isFinished()) {
				this.mCurrentIndex++;
			}
		}
		if (this.isFinished() && this.mListener != null) {
			this.mListener.onModifierFinished(this, pEntity);
		}
		return pSecondsElapsed - left;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrentIndex == this.mModifiers.length;
	}

	@Override
	public void reset() {
		this.mCurrentIndex = 0;
		this.mStarted = false;
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
