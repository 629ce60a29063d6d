package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine's TimerHandler: calls back once the ticks add up to its time; with
 * auto-reset it calls back again after every further period.
 */
public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mTimerSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mTimerCallbackTriggered) {
			return;
		}
		this.mTimerSecondsElapsed += pSecondsElapsed;
		while (!this.mTimerCallbackTriggered && this.mTimerSecondsElapsed >= this.mTimerSeconds) {
			if (this.mAutoReset) {
				this.mTimerSecondsElapsed -= this.mTimerSeconds;
			} else {
				this.mTimerCallbackTriggered = true;
			}
			this.mTimerCallback.onTimePassed(this);
			if (this.mTimerSeconds <= 0) {
				break;
			}
		}
	}
}
