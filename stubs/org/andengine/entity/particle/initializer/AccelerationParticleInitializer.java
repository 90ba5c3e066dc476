// Stand-in for AndEngine's AccelerationParticleInitializer: keeps the starting acceleration.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/**
 * Only stores the values; AndEngine sets each new particle's acceleration from them.
 */
public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mAccelerationX;
	private final float mAccelerationY;

	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
		mAccelerationX = pAccelerationX;
		mAccelerationY = pAccelerationY;
	}
}
