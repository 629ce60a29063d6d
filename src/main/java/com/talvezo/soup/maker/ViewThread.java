package com.talvezo.soup.maker;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Panel's draw thread: while running, it draws the panel on its surface's canvas, turn after
 * turn. A turn in which no canvas can be had is skipped.
 */
public class ViewThread extends Thread {
	private final Panel mPanel;
	private final SurfaceHolder mHolder;
	private volatile boolean mRun = false;

	public ViewThread(Panel panel) {
		mPanel = panel;
		mHolder = panel.getHolder();
	}

	public void setRunning(boolean run) {
		mRun = run;
	}

	@Override
	public void run() {
		while (mRun) {
			Canvas canvas = mHolder.lockCanvas();
			if (canvas == null) {
				continue;
			}
			try {
				synchronized (mHolder) {
					mPanel.doDraw(canvas);
				}
			} finally {
				mHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
