package org.andengine.input.touch.detector;

import android.os.SystemClock;

import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's ClickDetector: a down and an up within 200 ms make a click. */
public class ClickDetector {
	private static final long TRIGGER_CLICK_MAXIMUM_MILLISECONDS = 200;

	private final IClickDetectorListener mClickDetectorListener;
	private long mDownTimeMillis = Long.MIN_VALUE;

	public ClickDetector(final IClickDetectorListener pClickDetectorListener) {
		this.mClickDetectorListener = pClickDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			this.mDownTimeMillis = SystemClock.uptimeMillis();
			return true;
		case TouchEvent.ACTION_UP:
		case TouchEvent.ACTION_CANCEL:
			// Pointer IDs are not compared, so one pointer's down and another's up can make a
			// click; AndEngine's detector matches the pointer of the down.
			final boolean click = this.mDownTimeMillis != Long.MIN_VALUE
					&& SystemClock.uptimeMillis() - this.mDownTimeMillis <= TRIGGER_CLICK_MAXIMUM_MILLISECONDS;
			this.mDownTimeMillis = Long.MIN_VALUE;
			if (click && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				this.mClickDetectorListener.onClick(this, pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			}
			return true;
		default:
			return false;
		}
	}

	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}
}
