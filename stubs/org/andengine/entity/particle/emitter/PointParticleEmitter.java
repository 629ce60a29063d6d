package org.andengine.entity.particle.emitter;

/** Stand-in for AndEngine's PointParticleEmitter: keeps its point. */
public class PointParticleEmitter {
	private final float mCenterX;
	private final float mCenterY;

	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}
}
