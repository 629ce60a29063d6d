/*
 * Nine int IDs, C0_ID to C8_ID, each value matching the digit in its name, 0 to 8.
 */
package com.talvezo.soup.maker.packerids;

public interface small_covers {
	public final int C0_ID = 0;
	public final int C1_ID = 1;
	public final int C2_ID = 2;
	public final int C3_ID = 3;
	public final int C4_ID = 4;
	public final int C5_ID = 5;
	public final int C6_ID = 6;
	public final int C7_ID = 7;
	public final int C8_ID = 8;
}
