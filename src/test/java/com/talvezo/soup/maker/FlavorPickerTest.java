/*
 * Checks the flavor picker: a locked flavor keeps the picker open with the negative sound, a paid
 * purchase unlocks the flavors only, the list follows drags within its limits, and the close
 * button and back key close it.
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

public class FlavorPickerTest extends GameTestCase {

	@Test
	public void aLockedFlavorStartsAnUnpaidPurchaseAndAnUnlockedOneStartsCooking() {
		// Item 3 sits at (74, 377), the first cell of the second row; FLAVOR_4_LOCKED marks it
		// locked.
		pickFlavor(3);
		assertTrue(rm.soundNegative.isPlaying());
		assertFalse(rm.soundPositive.isPlaying());
		assertTrue(SharedPrefManager.getBoolean("FLAVOR_4_LOCKED", false));
		assertTrue(scene().getChildScene() instanceof DialogScene);

		// (218, 204) is item 1, the second cell of the first row.
		tap(218, 204);
		assertTrue(rm.soundPositive.isPlaying());
		assertSame(CookingScene.getInstance(), scene());
		assertSame(1, gm.selectedFlavor);
	}

	@Test
	public void aPaidPurchaseUnlocksTheFlavors() {
		// The purchase is answered as paid before the picker opens.
		rm.mHelper.answerPaidForTest(AppConsts.STORE_UNLOCK_FLAVORS);
		pickFlavor(8);
		assertFalse(SharedPrefManager.getBoolean("FLAVOR_9_LOCKED", true));
		// Paying for flavors leaves the bowls locked.
		assertTrue(SharedPrefManager.getBoolean("BOWL_9_LOCKED", false));
		// Item 8 is at 74 + 144 x 2 = 362 and 204 + 173 x 2 = 550, the last cell.
		tap(362, 550);
		assertSame(CookingScene.getInstance(), scene());
		assertSame(8, gm.selectedFlavor);
	}

	@Test
	public void theListFollowsTheDragWithinItsLimits() {
		tap(238, 420);
		DialogScene picker = (DialogScene) scene().getChildScene();
		Rectangle list = field(picker, "scrollBox");
		// The first drag, from 690 up to 620, leaves the list at y 50; the second, from 640 to
		// 100, would take it 540 further up, but the list stops at -320.
		for (float[] drag : new float[][] { { 690, 670, 620 }, { 640, 620, 100 } }) {
			touch(MotionEvent.ACTION_DOWN, 240, drag[0]);
			touch(MotionEvent.ACTION_MOVE, 240, drag[1]);
			touch(MotionEvent.ACTION_MOVE, 240, drag[2]);
			touch(MotionEvent.ACTION_UP, 240, drag[2]);
			if (drag[0] == 690)
				assertEquals(50f, list.getY(), 0);
		}
		assertEquals(-320f, list.getY(), 0);
		// Dragging neither picks a flavor nor closes the picker.
		assertSame(picker, scene().getChildScene());
	}

	@Test
	public void theCloseButtonAndTheBackKeyCloseThePicker() {
		tap(238, 420);
		// The close button sits at (428, 48); the result is checked after 0.1 s on the clock.
		tap(428, 48);
		advance(0.1);
		assertNull(scene().getChildScene());
		tap(238, 420);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNull(scene().getChildScene());
		// Back closes only the picker and leaves MainMenu up.
		assertSame(MainMenu.getInstance(), scene());
	}
}
