/*
 * Drives the topping scene with taps and back-key events, starting from reachTopping(0). The first
 * test goes through the four pickers: each opens a dialog that refuses a locked item with the
 * negative sound, then closes on an unlocked one and swaps that part's texture region. The second
 * test goes forward to eating, then back to topping and on to cooking.
 */
package com.talvezo.soup.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.talvezo.soup.maker.utility.SharedPrefManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;

public class ToppingTest extends GameTestCase {

	@Test
	public void eachPickerChangesItsPartOrStartsItsPurchase() {
		reachTopping(0);
		assertSame(ToppingScene.getInstance(), scene());

		// button, an unlocked item, a locked item, picker kind, the region that shows the part
		Object[][] pickers = {
				{ 120, 78, 345, 178, 345, 284, "Covers", "coverTextureRegion" },
				{ 318, 118, 240, 204, 115, 342, "SideOrders", "sideOrderTextureRegion" },
				{ 120, 238, 190, 212, 65, 361, "Spoons", "spoonTextureRegion" },
				{ 318, 268, 210, 240, 85, 445, "Bgs", "bgTextureRegion" } };
		// Each row's taps run in order: the button, then the locked item, then the unlocked item.
		// The dialog must still be open after the refused tap for the last tap to land in it.
		for (Object[] picker : pickers) {
			ITextureRegion before = field(rm, (String) picker[7]);
			tap((Integer) picker[0], (Integer) picker[1]);
			DialogScene dialog = (DialogScene) scene().getChildScene();
			assertEquals(picker[6], field(dialog, "itemString"));
			tap((Integer) picker[4], (Integer) picker[5]);
			assertTrue(rm.soundNegative.isPlaying());
			assertSame(dialog, scene().getChildScene());
			tap((Integer) picker[2], (Integer) picker[3]);
			assertNull(scene().getChildScene());
			assertNotSame(before, field(rm, (String) picker[7]));
		}
		// After one unlocked pick in each picker, every selection reads 1, and the stored
		// BG_4_LOCKED flag is still true.
		assertEquals(1, gm.selectedCover);
		assertEquals(1, gm.selectedSideOrder);
		assertEquals(1, gm.selectedSpoon);
		assertEquals(1, gm.selectedBg);
		assertTrue(SharedPrefManager.getBoolean("BG_4_LOCKED", false));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertSame(CookingScene.getInstance(), scene());
	}

	@Test
	public void forwardGoesToEatingAndBackReturnsToCooking() {
		reachTopping(0);
		Sprite firstForward = field(scene(), "forward");
		tap(423, 694);
		assertSame(EatingScene.getInstance(), scene());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertSame(ToppingScene.getInstance(), scene());
		// The forward sprite read before leaving is detached once the scene comes back, so a
		// reference kept across a scene change goes stale.
		assertFalse(firstForward.hasParent());
		tap(53, 694);
		assertSame(CookingScene.getInstance(), scene());
	}
}
