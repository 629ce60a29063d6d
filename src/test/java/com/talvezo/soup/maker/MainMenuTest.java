/*
 * Checks the main menu's three buttons and the back key: Play opens the flavor picker and swaps
 * the music, Store opens the store, More Fun starts a browser view of MARKET_URI, and back with
 * nothing open finishes the activity.
 */
package com.talvezo.soup.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.talvezo.soup.maker.utility.AppConsts;

import org.junit.Test;

public class MainMenuTest extends GameTestCase {

	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void playStoreMoreFunAndBack() {
		// MainMenu places its buttons at design y 380, 480 and 580, so the taps at 420, 520 and
		// 620 land 40 below each top.
		tap(238, 420);
		DialogScene picker = (DialogScene) scene().getChildScene();
		assertEquals(AppConsts.DIALOG_ITEM_FLAVORS, field(picker, "itemString"));
		assertFalse(rm.mainMenuBgMusic.isPlaying());
		assertTrue(rm.gamePlayMusic.isPlaying());
		assertTrue(gm.inGameSound);
		// Back with a child open closes only the child.
		back();
		assertNull(scene().getChildScene());

		tap(238, 520);
		assertTrue(scene().getChildScene() instanceof StoreScene);
		back();
		assertNull(scene().getChildScene());

		tap(238, 620);
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(AppConsts.MARKET_URI, browser.getDataString());

		back();
		// With nothing open, back reaches MainMenu, which finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
