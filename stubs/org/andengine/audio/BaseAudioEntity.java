package org.andengine.audio;

/**
 * Stand-in for AndEngine's audio entity: it keeps the play, pause, looping and volume state that
 * the game sets and reads, and makes no sound.
 */
public abstract class BaseAudioEntity {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1.0f;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
