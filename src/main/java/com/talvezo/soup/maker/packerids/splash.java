/*
 * Five int IDs numbered 0 to 4 with no gaps.
 */
package com.talvezo.soup.maker.packerids;

public interface splash {
	public final int LOADING_ID = 0;
	public final int MOREFUN_ID = 1;
	public final int PLAY_ID = 2;
	public final int SPLASH_BCK_ID = 3;
	public final int STORE_ID = 4;
}
