package com.talvezo.soup.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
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

	/** Reads a field of the game's own, where the game keeps a sprite or value to itself. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// on to the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** Main menu: Play, then the flavor at the given place of the picker's 3 x 3 grid. */
	protected void pickFlavor(int item) {
		tap(238, 420);
		tap(74 + 144 * (item % 3), 204 + 173 * (item / 3));
	}

	/** Stirs in the pan with the given number of moves inside its stirring box. */
	protected void stir(int moves) {
		touch(MotionEvent.ACTION_DOWN, 230, 420);
		for (int i = 0; i < moves; i++)
			touch(MotionEvent.ACTION_MOVE, i % 2 == 0 ? 200 : 260, 420);
		touch(MotionEvent.ACTION_UP, 230, 420);
	}

	/** Runs the cooking chain from the chicken stock to the spoon in the pan. */
	protected void cookUntilStirring() {
		advance(0.5);
		tap(240, 100); // chicken stock
		advance(1.5);
		tap(268, 670); // stove
		advance(6);
		for (int i = 0; i < 4; i++) { // capsicum, carrot, celery, the flavor's ingredient
			tap(240, 100);
			advance(1.5);
		}
		tap(268, 129); // the flavor
		advance(4);
	}

	/** From the main menu to ToppingScene with the given flavor and bowl 0. */
	protected void reachTopping(int flavor) {
		pickFlavor(flavor);
		cookUntilStirring();
		stir(200);
		tap(423, 694); // forward
		tap(89, 202); // bowl 0
	}
}
