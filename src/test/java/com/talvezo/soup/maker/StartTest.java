/*
 * Checks the start: MainMenu is current and on the engine with its music, the camera matches the
 * 480 x 800 screen, ads are set up, and the first-run unlock defaults are written only while their
 * marker is missing.
 */
package com.talvezo.soup.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talvezo.soup.maker.utility.SharedPrefManager;

import org.junit.Test;

public class StartTest extends GameTestCase {

	@Test
	public void launchShowsTheMainMenuWithItsMusic() {
		assertSame(MainMenu.getInstance(), scene());
		assertSame(scene(), rm.engine.getScene());
		assertEquals(480f, rm.cameraWidth, 0);
		assertEquals(800f, rm.cameraHeight, 0);
		assertTrue(rm.mainMenuBgMusic.isPlaying());
		assertNotNull(rm._adView);
		assertNotNull(rm._cb);
		// First-run defaults leave flavor 3 unlocked and flavor 4 locked.
		assertFalse(SharedPrefManager.getBoolean("FLAVOR_3_LOCKED", true));
		assertTrue(SharedPrefManager.getBoolean("FLAVOR_4_LOCKED", false));
	}

	@Test
	public void theFirstRunDefaultsAreWrittenOnlyWhileTheirMarkerIsMissing() {
		SharedPrefManager.putBoolean("FLAVOR_4_LOCKED", false);
		SharedPrefManager.commit();
		// Running the application's onCreate again with the marker present keeps the changed
		// value.
		activity.getApplication().onCreate();
		assertFalse(SharedPrefManager.getBoolean("FLAVOR_4_LOCKED", true));

		// Removing FLAVOR_1_LOCKED, the marker, makes the next onCreate write the defaults again,
		// locking flavor 4.
		SharedPrefManager.getSharedInstance().mPrefEditor.remove("FLAVOR_1_LOCKED").commit();
		activity.getApplication().onCreate();
		assertTrue(SharedPrefManager.getBoolean("FLAVOR_4_LOCKED", false));
	}
}
