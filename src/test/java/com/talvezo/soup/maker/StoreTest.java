/*
 * Checks the store's buttons: each category button closes the store and unlocks its own category
 * only once the purchase is answered as paid, buy all unlocks every category, and a drag scrolls
 * the list within its limits without buying.
 */
package com.talvezo.soup.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.talvezo.soup.maker.utility.AppConsts;
import com.talvezo.soup.maker.utility.SharedPrefManager;

import org.andengine.entity.primitive.Rectangle;
import org.junit.Test;

public class StoreTest extends GameTestCase {
	/**
	 * SKUS[i] belongs to button i; button 0 is buy all.
	 */
	private static final String[] SKUS = { AppConsts.STORE_UNLOCK_ALL, AppConsts.STORE_UNLOCK_FLAVORS,
			AppConsts.STORE_UNLOCK_BOWLS, AppConsts.STORE_UNLOCK_SPOONS, AppConsts.STORE_UNLOCK_BACKGROUNDS,
			AppConsts.STORE_UNLOCK_COVERS, AppConsts.STORE_UNLOCK_SIDEORDERS };
	/**
	 * Button b from 1 to 6 unlocks CATEGORIES[b - 1].
	 */
	private static final String[] CATEGORIES = { "FLAVOR", "BOWL", "SPOON", "BG", "COVER", "SIDEORDER" };

	private StoreScene openStore() {
		tap(238, 520);
		return (StoreScene) scene().getChildScene();
	}

	private void tapButton(int button) {
		// Button 0 is at (218, 222); the rest share x 233 with y 296 + 74 x (b - 1), so button 6
		// is at y 666.
		tap(button == 0 ? 218 : 233, button == 0 ? 222 : 296 + 74 * (button - 1));
	}

	private boolean locked(String category) {
		// Checks the ninth item's key, which a missing key would read as unlocked.
		return SharedPrefManager.getBoolean(category + "_9_LOCKED", false);
	}

	@Test
	public void eachButtonBuysItsOwnCategoryOnlyWhenPaid() {
		for (int button = 1; button < SKUS.length; button++) {
			openStore();
			tapButton(button);
			// A tap closes the store whether or not the purchase is paid.
			assertNull(scene().getChildScene());
			assertTrue(locked(CATEGORIES[button - 1]));

			rm.mHelper.answerPaidForTest(SKUS[button]);
			openStore();
			tapButton(button);
			assertNull(scene().getChildScene());
			assertFalse(locked(CATEGORIES[button - 1]));
			if (button < CATEGORIES.length)
				assertTrue(locked(CATEGORIES[button]));
		}
	}

	@Test
	public void buyAllUnlocksEveryCategory() {
		rm.mHelper.answerPaidForTest(AppConsts.STORE_UNLOCK_ALL);
		openStore();
		tapButton(0);
		for (String category : CATEGORIES)
			assertFalse(category, locked(category));
	}

	@Test
	public void aDragBuysNothingAndScrollsTheListWithinItsLimits() {
		for (String sku : SKUS)
			rm.mHelper.answerPaidForTest(sku);
		StoreScene store = openStore();
		Rectangle list = field(store, "scrollBox");
		// The drag starts on the flavors button and ends on the side orders button.
		touch(MotionEvent.ACTION_DOWN, 233, 296);
		touch(MotionEvent.ACTION_MOVE, 233, 330);
		touch(MotionEvent.ACTION_MOVE, 233, 700);
		touch(MotionEvent.ACTION_MOVE, 233, 650);
		touch(MotionEvent.ACTION_UP, 233, 650); // on the side orders button
		assertSame(store, scene().getChildScene());
		assertTrue(locked("SIDEORDER"));
		// Side orders stay locked, and the list ends this downward drag at y -50.
		assertEquals(-50f, list.getY(), 0);

		touch(MotionEvent.ACTION_DOWN, 233, 740);
		touch(MotionEvent.ACTION_MOVE, 233, 720);
		touch(MotionEvent.ACTION_MOVE, 233, 380);
		touch(MotionEvent.ACTION_MOVE, 233, 0);
		touch(MotionEvent.ACTION_UP, 233, 0);
		// A long upward drag stops the list at -770, and the flavors stay locked.
		assertEquals(-770f, list.getY(), 0);
		assertTrue(locked("FLAVOR"));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back closes the store and leaves MainMenu current.
		assertSame(MainMenu.getInstance(), scene());
		assertNull(scene().getChildScene());
	}
}
