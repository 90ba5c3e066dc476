// Stand-in for AndEngine's IParticleInitializer: a setting applied once to each new particle (kept only).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
