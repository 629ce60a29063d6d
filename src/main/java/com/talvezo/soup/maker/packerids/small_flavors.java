/*
 * Nine flavor IDs numbered 0 to 8 in a fixed order starting with corn; the order differs from
 * cooking_ingredients (CORN_ID is 0 here, 6 there), so values do not carry across.
 */
package com.talvezo.soup.maker.packerids;

public interface small_flavors {
	public final int CORN_ID = 0;
	public final int CHICKEN_ID = 1;
	public final int EGG_ID = 2;
	public final int HOTNSOUR_ID = 3;
	public final int CHILI_ID = 4;
	public final int VEGGI_ID = 5;
	public final int TOMATO_ID = 6;
	public final int MUSHROOM_ID = 7;
	public final int PRAWN_ID = 8;

}
