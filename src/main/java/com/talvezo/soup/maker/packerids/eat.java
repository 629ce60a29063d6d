/*
 * Five int IDs numbered 0 to 4 with no gaps.
 */
package com.talvezo.soup.maker.packerids;

public interface eat {
	public final int BCK_ID = 0;
	public final int EAT_ID = 1;
	public final int HOME_ID = 2;
	public final int MAKE_MORE_ID = 3;
	public final int WALLPAPER_ID = 4;
}
