/*
 * Three int IDs, 0 to 2, implicitly static as interface fields.
 */
package com.talvezo.soup.maker.packerids;

public interface cooking_chickenstock {
	public final int S1_ID = 0;
	public final int S2_ID = 1;
	public final int S3_ID = 2;
}
