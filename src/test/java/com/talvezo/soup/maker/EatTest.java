/*
 * Drives the eating dialog: reaching it from ToppingScene, biting holes by tapping its Panel, its
 * make-more and main-menu buttons, a first capture that fails, and ViewThread drawing the panel
 * onto a stub surface.
 */
package com.talvezo.soup.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class EatTest extends GameTestCase {

	/**
	 * Reaches the eating dialog for the given flavor and returns its Panel, the first child of the
	 * dialog's content view.
	 */
	private Panel eat(int flavor) {
		reachTopping(flavor);
		tap(423, 694); // forward
		tap(389, 640); // eat
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof EatingDialog);
		assertTrue(dialog.isShowing());
		return (Panel) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void tapPanel(Panel panel, float x, float y) {
		// Only an ACTION_UP is sent, and it is enough for the panel to respond.
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void aTapBitesAHoleThroughWhichTheSceneWithoutTheSoupShows() {
		Panel panel = eat(0);
		// Entering the dialog writes a.png and b.png under Soups on external storage and hides the
		// scene's soup mixture.
		File soups = new File(Environment.getExternalStorageDirectory(), "Soups");
		assertTrue(new File(soups, "a.png").exists());
		assertTrue(new File(soups, "b.png").exists());
		assertFalse(((Sprite) field(scene(), "soupMixture")).isVisible());

		tapPanel(panel, 240, 400);
		assertEquals(0, Color.alpha(panel.result.getPixel(240, 400)));
		// The bite clears the tapped pixel but not one 38 pixels off on each axis, nor a far one.
		assertEquals(255, Color.alpha(panel.result.getPixel(202, 362)));
		assertEquals(255, Color.alpha(panel.result.getPixel(100, 600)));
		// Each bite also starts EatSound.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(panel.EatSound).getState());

		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// Drawing onto a blank 480 x 800 bitmap shows white through the hole, the scene captured
		// without the soup.
		panel.doDraw(new Canvas(screen));
		assertEquals(Color.WHITE, screen.getPixel(240, 400));
	}

	@Test
	public void makeMoreAndMainMenuEndTheRound() {
		Panel panel = eat(2);
		tapPanel(panel, 300, 100); // make more, as drawn at (290, 50)
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Ending the round releases EatSound, which Robolectric reports as END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(panel.EatSound).getState());
		assertSame(MainMenu.getInstance(), scene());
		assertEquals(0, gm.selectedFlavor);
		assertFalse(rm.gamePlayMusic.isPlaying());
		// Make more stops the round's music and clears its flag as well.
		assertFalse(gm.inGameSound);

		panel = eat(1);
		tapPanel(panel, 160, 95); // main menu, as drawn at (30, 40)
		// Unlike make more, this path is checked after 0.1 s on the clock.
		advance(0.1);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(panel.EatSound).getState());
		assertSame(MainMenu.getInstance(), scene());
		assertEquals(0, gm.selectedFlavor);
		assertFalse(rm.gamePlayMusic.isPlaying());
		assertTrue(rm.mainMenuBgMusic.isPlaying());
	}

	@Test
	public void aFailedFirstCaptureBringsTheButtonsBack() {
		reachTopping(0);
		tap(423, 694); // forward
		// Making Soups/a.png a directory keeps the first capture from being written as a file.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Soups/a.png").mkdirs());
		tap(389, 640); // eat
		// After the failed capture only a closed ProgressDialog is left, and the scene's buttons
		// are shown again.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		for (String button : new String[] { "setAsWallpaper", "back", "eating", "mainMenu", "makeMore" })
			assertTrue(button, ((Sprite) field(scene(), button)).isVisible());
	}

	@Test
	public void theViewThreadDrawsThePanelOnItsSurface() throws InterruptedException {
		eat(0);
		Bitmap surface = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		CountDownLatch posted = new CountDownLatch(1);
		// The proxy's lockCanvas returns a canvas over the bitmap, unlockCanvasAndPost counts the
		// latch down, and every other call returns null.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> {
					if (method.getName().equals("lockCanvas"))
						return new Canvas(surface);
					if (method.getName().equals("unlockCanvasAndPost"))
						posted.countDown();
					return null;
				});
		// ViewThread reads getHolder in its constructor, so overriding it here makes the thread
		// draw onto the proxy's bitmap.
		Panel panel = new Panel(activity, ShadowDialog.getLatestDialog()) {
			@Override
			public SurfaceHolder getHolder() {
				return holder;
			}
		};
		panel.surfaceCreated(holder);
		// The latch waits up to 10 seconds for the first posted frame.
		assertTrue(posted.await(10, TimeUnit.SECONDS));
		panel.surfaceDestroyed(holder);
		assertEquals(Color.WHITE, surface.getPixel(240, 400));
		// MakeMore drawn at (290, 50) puts its pixel (50, 20) at (340, 70) on the surface.
		assertEquals(Color.alpha(panel.MakeMore.getPixel(50, 20)), Color.alpha(surface.getPixel(340, 70)));
	}
}
