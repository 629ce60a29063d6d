/*
 * Eleven int IDs, 0 to 10, with no bay leaf entry, so each name shared with cooking_ingredients is
 * one lower here (CARROT_ID is 1 here and 2 there).
 */
package com.talvezo.soup.maker.packerids;

public interface cooking_inpan {

	public final int CAPSICUM_ID = 0;
	public final int CARROT_ID = 1;
	public final int CHICKEN_ID = 2;
	public final int CHICKEN_STOCK_ID = 3;
	public final int CHILI_ID = 4;
	public final int CORN_ID = 5;
	public final int EGG_ID = 6;
	public final int MUSHROOM_ID = 7;
	public final int PRAWNS_ID = 8;
	public final int CELERY_ID = 9;
	public final int TOMATO_ID = 10;
}
