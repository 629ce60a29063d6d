/*
 * Checks that a locked bowl plays the negative sound and keeps CookingScene up, and that after a
 * paid bowls purchase one tap unlocks it and the next picks it.
 */
package com.talvezo.soup.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talvezo.soup.maker.utility.AppConsts;
import com.talvezo.soup.maker.utility.SharedPrefManager;

import org.junit.Test;

public class BowlPickerTest extends GameTestCase {

	@Test
	public void aLockedBowlStartsItsPurchaseAndAnUnlockedOneLeadsToTopping() {
		pickFlavor(0);
		cookUntilStirring();
		stir(200);
		tap(423, 694);
		tap(89, 321); // bowl 3, locked
		assertTrue(rm.soundNegative.isPlaying());
		// Preference keys count from 1, so bowl index 3 is BOWL_4_LOCKED.
		assertTrue(SharedPrefManager.getBoolean("BOWL_4_LOCKED", false));
		assertSame(CookingScene.getInstance(), scene());

		rm.mHelper.answerPaidForTest(AppConsts.STORE_UNLOCK_BOWLS);
		// With the purchase answered as paid, this tap unlocks the bowl; only the following tap
		// chooses it.
		tap(89, 321);
		assertFalse(SharedPrefManager.getBoolean("BOWL_4_LOCKED", true));
		tap(89, 321);
		assertSame(ToppingScene.getInstance(), scene());
		assertEquals(3, gm.selectedBowl);
		assertEquals(350f, rm.bowlTextureRegion.getWidth(), 0);
	}
}
