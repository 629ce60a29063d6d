package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's AnimatedSprite: steps through its region's tiles on the engine's ticks. */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mLoop;
	private long mFrameDurationMillis;
	private float mSecondsInFrame;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.mFrameDurationMillis = pFrameDurationEach;
		this.mLoop = pLoop;
		this.mCurrentTileIndex = 0;
		this.mSecondsInFrame = 0;
		this.mAnimationRunning = this.mFrameDurationMillis > 0;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		final float frameSeconds = this.mFrameDurationMillis / 1000f;
		this.mSecondsInFrame += pSecondsElapsed;
		while (this.mAnimationRunning && this.mSecondsInFrame >= frameSeconds) {
			this.mSecondsInFrame -= frameSeconds;
			if (this.mCurrentTileIndex + 1 < this.mTileCount) {
				// Only the counter moves here; AndEngine's sprite also shows the tile it steps to.
				this.mCurrentTileIndex++;
			} else if (this.mLoop) {
				this.mCurrentTileIndex = 0;
			} else {
				this.mAnimationRunning = false;
			}
		}
	}
}
