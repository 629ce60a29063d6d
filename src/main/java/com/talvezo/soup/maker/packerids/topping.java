/*
 * Six int IDs numbered 0 to 5 with no gaps.
 */
package com.talvezo.soup.maker.packerids;

public interface topping {
	public final int BCK_ID = 0;
	public final int FWRD_ID = 1;
	public final int NAPKIN_ID =  2;
	public final int SIDEORDER_ID = 3;
	public final int SPOON_ID = 4;
	public final int WALLPAPER_ID= 5;
}
