// Stand-in for AndEngine's IEaseFunction: maps elapsed time to a share (0 to 1) of the change.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	public float getPercentage(final float pSecondsElapsed, final float pDuration);
}
