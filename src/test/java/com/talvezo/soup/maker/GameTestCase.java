package com.talvezo.soup.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game from its launcher activity as Android does, and drives it with touches on the
 * render surface (in the 480 x 800 design units, which the test screen matches) and the clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	protected ActivityController<GamePlayActivity> controller;
	protected GamePlayActivity activity;
	protected ResourceManager rm;
	protected GameManager gm;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(GamePlayActivity.class).setup();
		activity = controller.get();
		rm = ResourceManager.getInstance();
		gm = GameManager.getInstance();
	}

	protected ManagedScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected void touch(int action, float x, float y) {
		View surface = activity.findViewById(R.id.xmllayoutRenderSurfaceView);
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void advance(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}
}
