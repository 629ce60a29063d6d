/*
 * Nine int IDs: B0_ID to B6_ID take 0 to 6, then BG_ID is 7 and TITLE_ID is 8.
 */
package com.talvezo.soup.maker.packerids;

public interface store {
	public final int B0_ID = 0;
	public final int B1_ID = 1;
	public final int B2_ID = 2;
	public final int B3_ID = 3;
	public final int B4_ID = 4;
	public final int B5_ID = 5;
	public final int B6_ID = 6;
	public final int BG_ID = 7;
	public final int TITLE_ID  = 8;

}
