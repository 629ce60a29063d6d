/*
 * Plays the cooking chain with the game's own touches and clock: from the stock to the bowl
 * picker, the stirring that brings the second steam and the forward button, and the two ways back
 * to the main menu.
 */
package com.talvezo.soup.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class CookingTest extends GameTestCase {

	@Test
	public void theChainLeadsFromTheStockToTheBowlPicker() {
		pickFlavor(1);
		assertSame(CookingScene.getInstance(), scene());
		assertEquals(1, gm.selectedFlavor);
		cookUntilStirring();
		assertTrue(gm.heatSound);
		assertTrue(rm.soundHeat.isPlaying());
		// The spoon attached in the pan marks the point where stirring can start.
		assertTrue(((Sprite) field(scene(), "dippedSpoon")).hasParent());

		stir(200);
		tap(423, 694);
		DialogScene picker = (DialogScene) scene().getChildScene();
		assertEquals("Bowls", field(picker, "itemString"));
		// Opening the bowl picker stops the heat sound.
		assertFalse(rm.soundHeat.isPlaying());
	}

	@Test
	public void stirringStartsTheSecondSteamAtHalfAndShowsForwardAtTheEnd() {
		pickFlavor(0);
		cookUntilStirring();
		Sprite mixture = field(scene(), "mixture");
		AnimatedSprite secondSteam = field(scene(), "steamAnim2");
		Sprite forward = field(scene(), "forward");

		touch(android.view.MotionEvent.ACTION_MOVE, 100, 330); // on the pan, outside the box
		// A move outside the stirring box adds nothing, so the mixture stays fully transparent.
		assertEquals(0f, mixture.getAlpha(), 0);
		stir(99);
		assertFalse(secondSteam.isVisible());
		stir(2); // float steps of 0.005 pass 0.5 on the 101st move
		assertTrue(secondSteam.isVisible());
		assertTrue(secondSteam.isAnimationRunning());
		// After 185 moves inside the box the forward button is not yet attached; 10 more attach
		// it, with the mixture nearly opaque.
		stir(84);
		assertFalse(forward.hasParent());
		stir(10);
		assertTrue(forward.hasParent());
		assertEquals(0.95f, mixture.getAlpha(), 0.01f);
		// Stirring to the end opens no picker; forward must be tapped.
		assertNull(scene().getChildScene());
	}

	@Test
	public void backwardAndTheBackKeyReturnToTheMainMenu() {
		pickFlavor(2);
		advance(0.5);
		tap(53, 694);
		assertSame(MainMenu.getInstance(), scene());
		assertTrue(gm.mainMenuSound);
		assertFalse(rm.gamePlayMusic.isPlaying());

		pickFlavor(2);
		// Back during cooking returns to the main menu and resets the selected flavor to 0.
		activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		assertSame(MainMenu.getInstance(), scene());
		assertEquals(0, gm.selectedFlavor);
	}
}
