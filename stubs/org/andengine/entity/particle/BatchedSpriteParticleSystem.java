package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's BatchedSpriteParticleSystem: keeps its emitter, rates, initializers and
 * spawn switch; making and drawing the particles is the renderer's work.
 */
public class BatchedSpriteParticleSystem extends Entity {
	private final ArrayList<IParticleInitializer<?>> mParticleInitializers = new ArrayList<IParticleInitializer<?>>();
	private boolean mParticlesSpawnEnabled = true;

	/**
	 * Every argument is ignored in this stub, unlike AndEngine, whose system spawns particles from
	 * the emitter at the given rates up to the maximum.
	 */
	public BatchedSpriteParticleSystem(final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void addParticleInitializer(final IParticleInitializer<?> pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		this.mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}
}
