/*
 * Covers EatingScene's buttons: set as wallpaper captures Soups/c.png and a 480 x 800 system
 * wallpaper, the ad banner moves to the bottom centre, back returns to ToppingScene with the same
 * textures loaded, and make more and main menu end the round.
 */
package com.talvezo.soup.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.Set;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class EatingSceneTest extends GameTestCase {

	@Test
	public void setAsWallpaperCapturesTheSceneAndBringsTheButtonsBack() {
		reachTopping(0);
		tap(423, 694);
		// The tap at (238, 44) is the set-as-wallpaper button.
		tap(238, 44);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Soups/c.png").exists());
		// Robolectric's wallpaper shadow keeps the bitmap set for FLAG_SYSTEM.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(480, wallpaper.getWidth());
		assertEquals(800, wallpaper.getHeight());
		for (String button : new String[] { "setAsWallpaper", "back", "eating", "mainMenu", "makeMore" })
			assertTrue(button, ((Sprite) field(scene(), button)).isVisible());
	}

	@Test
	public void theBannerMovesDownAndTheButtonsGoBackOrEndTheRound() {
		reachTopping(2);
		// The texture manager's loaded set is read through reflection so its size can be compared
		// after going back.
		Set<?> textures = field(rm.engine.getTextureManager(), "mTexturesLoaded");
		int loaded = textures.size();
		tap(423, 694);
		int[] rules = ((RelativeLayout.LayoutParams) rm._adLayout.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);

		Sprite firstBack = field(scene(), "back");
		tap(53, 694); // back
		assertSame(ToppingScene.getInstance(), scene());
		// Going to EatingScene and back leaves the loaded-texture count where it was.
		assertEquals(loaded, textures.size());
		// Leaving detaches the back sprite of the first visit.
		assertFalse(firstBack.hasParent());
		tap(423, 694);
		tap(344, 208); // make more
		advance(0.1);
		assertSame(MainMenu.getInstance(), scene());
		assertEquals(0, gm.selectedFlavor);
		// Make more sets the main menu's sound flag again.
		assertTrue(gm.mainMenuSound);
		assertFalse(rm.gamePlayMusic.isPlaying());

		reachTopping(1);
		tap(423, 694);
		tap(84, 108); // main menu
		advance(0.1);
		assertSame(MainMenu.getInstance(), scene());
		assertEquals(0, gm.selectedFlavor);
		// The main menu path leaves the menu music playing.
		assertTrue(rm.mainMenuBgMusic.isPlaying());
	}
}
