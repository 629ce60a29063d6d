package org.andengine.audio;

/**
 * Stand-in for AndEngine's audio entity: it keeps the play, pause, looping and volume state that
 * the game sets and reads, and makes no sound.
 */
public abstract class BaseAudioEntity {
	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private float mVolume = 1.0f;

	public void play() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	public void pause() {
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	public void resume() {
		if (this.mPaused) {
			this.play();
		}
	}

	public void stop() {
		this.mPlaying = false;
		this.mPaused = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public float getVolume() {
		return this.mVolume;
	}
}
