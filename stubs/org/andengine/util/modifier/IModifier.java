// Stand-in for AndEngine's IModifier: changes an item over time; onUpdate returns the seconds it used.
package org.andengine.util.modifier;

public interface IModifier<T> {
	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();

	public void reset();
}
