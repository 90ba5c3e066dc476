// Stand-in for AndEngine's AccelerationData: one accelerometer reading.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float mX;
	private final float mY;
	/**
	 * Stored, but with no getter, unlike AndEngine's getZ().
	 */
	private final float mZ;

	public AccelerationData(final float pX, final float pY, final float pZ) {
		this.mX = pX;
		this.mY = pY;
		this.mZ = pZ;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
