package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's ScrollDetector: once a drag has moved more than 10 units from the down,
 * it reports the start, each further move and the end of the scroll, with the distance since the
 * last event.
 */
public class ScrollDetector {
	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mDown;
	private boolean mTriggering;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = this.getX(pSceneTouchEvent);
		final float y = this.getY(pSceneTouchEvent);
		final int pointerID = pSceneTouchEvent.getPointerID();
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			this.mDown = true;
			this.mTriggering = false;
			this.mLastX = x;
			this.mLastY = y;
			return true;
		case TouchEvent.ACTION_MOVE:
			// Any pointer's down arms this; unlike AndEngine's detector, the stub does not keep or
			// check which pointer started the drag.
			if (!this.mDown) {
				return false;
			}
			final float distanceX = x - this.mLastX;
			final float distanceY = y - this.mLastY;
			if (this.mTriggering) {
				this.mScrollDetectorListener.onScroll(this, pointerID, distanceX, distanceY);
			} else if (Math.abs(distanceX) > TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(distanceY) > TRIGGER_SCROLL_MINIMUM_DISTANCE) {
				this.mTriggering = true;
				this.mScrollDetectorListener.onScrollStarted(this, pointerID, distanceX, distanceY);
			} else {
				return true;
			}
			this.mLastX = x;
			this.mLastY = y;
			return true;
		case TouchEvent.ACTION_UP:
		case TouchEvent.ACTION_CANCEL:
			if (this.mTriggering) {
				this.mScrollDetectorListener.onScrollFinished(this, pointerID, x - this.mLastX, y - this.mLastY);
			}
			this.mDown = false;
			this.mTriggering = false;
			return true;
		default:
			return false;
		}
	}

	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getX();
	}

	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getY();
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
