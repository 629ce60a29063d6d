package org.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's AccelerationParticleInitializer: keeps its setting. */
public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mAcceleration;

	public AccelerationParticleInitializer(final float pAcceleration) {
		this.mAcceleration = pAcceleration;
	}
}
