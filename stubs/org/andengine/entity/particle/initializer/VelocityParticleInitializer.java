// Stand-in for AndEngine's VelocityParticleInitializer: keeps the range of starting velocities.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/**
 * Only stored; AndEngine sets each particle's velocity randomly within these ranges.
 */
public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinVelocityX;
	private final float mMaxVelocityX;
	private final float mMinVelocityY;
	private final float mMaxVelocityY;

	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		mMinVelocityX = pMinVelocityX;
		mMaxVelocityX = pMaxVelocityX;
		mMinVelocityY = pMinVelocityY;
		mMaxVelocityY = pMaxVelocityY;
	}
}
