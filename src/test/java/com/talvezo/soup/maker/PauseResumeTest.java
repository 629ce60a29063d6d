/*
 * Checks that pausing stops whatever plays and resuming restarts the tracks whose GameManager
 * flags are set, on the menu and while cooking.
 */
package com.talvezo.soup.maker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseResumeTest extends GameTestCase {

	@Test
	public void leavingPausesWhatPlaysAndComingBackResumesWhatTheFlagsName() {
		controller.pause();
		assertFalse(rm.mainMenuBgMusic.isPlaying());
		controller.resume();
		assertTrue(rm.mainMenuBgMusic.isPlaying());

		pickFlavor(0);
		advance(0.5);
		tap(240, 100); // chicken stock
		advance(1.5);
		tap(268, 670); // stove
		// 2.5 s after the stove tap the heat sound is playing.
		advance(2.5);
		assertTrue(rm.soundHeat.isPlaying());
		controller.pause();
		assertFalse(rm.soundHeat.isPlaying());
		assertFalse(rm.gamePlayMusic.isPlaying());
		controller.resume();
		assertTrue(rm.soundHeat.isPlaying());
		assertTrue(rm.gamePlayMusic.isPlaying());
		// The menu music stays off because Play cleared its flag.
		assertFalse(rm.mainMenuBgMusic.isPlaying());
	}
}
