package org.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's VelocityParticleInitializer: keeps its settings. */
public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	private final float[] mVelocities;

	/**
	 * Only kept here, never applied; AndEngine gives each particle a velocity from these ranges.
	 */
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		this.mVelocities = new float[] { pMinVelocityX, pMaxVelocityX, pMinVelocityY, pMaxVelocityY };
	}
}
