package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

/** Stand-in for AndEngine's ExpireParticleInitializer: keeps its setting. */
public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mLifeTime;

	/**
	 * Only kept here; AndEngine expires each particle after this lifetime.
	 */
	public ExpireParticleInitializer(final float pLifeTime) {
		this.mLifeTime = pLifeTime;
	}
}
