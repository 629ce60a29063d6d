package org.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's IParticleInitializer: settings kept for a renderer. */
public interface IParticleInitializer<T> {
}
