/*
 * Keeps the player's current selections as integer indices, plus three sound flags, in one lazily
 * created shared instance; resetGame sets all six selections back to 0 and leaves the sound flags
 * unchanged.
 */
package com.talvezo.soup.maker;

public class GameManager {
	private static GameManager INSTANCE;
	public int selectedFlavor = 0;
	public int selectedBowl = 0;
	public int selectedBg = 0;
	public int selectedSpoon = 0;
	public int selectedCover = 0;
	public int selectedSideOrder = 0;
	
	public boolean mainMenuSound = true;
	public boolean inGameSound = false;
	public boolean heatSound = false;
	
	public static GameManager getInstance() {
		if (INSTANCE == null)
			INSTANCE = new GameManager();
		return INSTANCE;
	};
	public void resetGame(){
		selectedFlavor = 0;
		selectedBowl = 0;
		selectedBg = 0;
		selectedSpoon = 0;
		selectedCover = 0;
		selectedSideOrder = 0;
	}

}
