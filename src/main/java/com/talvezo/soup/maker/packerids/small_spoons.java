/*
 * Nine int IDs, S0_ID to S8_ID, each value matching the digit in its name, 0 to 8.
 */
package com.talvezo.soup.maker.packerids;

public interface small_spoons {
	public final int S0_ID = 0;
	public final int S1_ID = 1;
	public final int S2_ID = 2;
	public final int S3_ID = 3;
	public final int S4_ID = 4;
	public final int S5_ID = 5;
	public final int S6_ID = 6;
	public final int S7_ID = 7;
	public final int S8_ID = 8;
}
