/*
 * Twelve int IDs numbered 0 to 11 with no gaps, bay leaf first; each name shared with
 * cooking_inpan carries a value one higher here.
 */
package com.talvezo.soup.maker.packerids;

public interface cooking_ingredients {
	public final int BAY_LEAF_ID = 0;
	public final int CAPSICUM_ID = 1;
	public final int CARROT_ID = 2;
	public final int CHICKEN_ID = 3;
	public final int CHICKEN_STOCK_ID = 4;
	public final int CHILI_ID = 5;
	public final int CORN_ID = 6;
	public final int EGG_ID = 7;
	public final int MUSHROOM_ID = 8;
	public final int PRAWNS_ID = 9;
	public final int CELERY_ID = 10;
	public final int TOMATO_ID = 11;
}
