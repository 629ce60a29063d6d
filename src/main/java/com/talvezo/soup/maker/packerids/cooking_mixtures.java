/*
 * Nine int IDs, M0_ID to M8_ID, each equal to the digit in its name (0 to 8).
 */
package com.talvezo.soup.maker.packerids;

public interface cooking_mixtures {

	public final int M0_ID = 0;
	public final int M1_ID = 1;
	public final int M2_ID = 2;
	public final int M3_ID = 3;
	public final int M4_ID = 4;
	public final int M5_ID = 5;
	public final int M6_ID = 6;
	public final int M7_ID = 7;
	public final int M8_ID = 8;

}
