package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's SurfaceScrollDetector: measures the drag on the surface, so that what
 * the scroll moves does not change the distances it reports.
 */
public class SurfaceScrollDetector extends ScrollDetector {

	public SurfaceScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		super(pScrollDetectorListener);
	}

	@Override
	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getMotionEvent() == null ? pTouchEvent.getX() : pTouchEvent.getMotionEvent().getX();
	}

	@Override
	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getMotionEvent() == null ? pTouchEvent.getY() : pTouchEvent.getMotionEvent().getY();
	}
}
