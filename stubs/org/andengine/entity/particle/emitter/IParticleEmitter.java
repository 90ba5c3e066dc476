// Stand-in for AndEngine's IParticleEmitter: the area particles would be spawned from.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
