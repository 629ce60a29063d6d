/*
 * Nine int IDs numbered 0 to 8 with no gaps; fields of an interface are implicitly static, so
 * callers read them by name.
 */
package com.talvezo.soup.maker.packerids;

public interface cooking {
	public final int BCK_ID = 0;
	public final int BG_ID = 1;
	public final int FLAME_ID = 2;
	public final int FLAVOR_DROP_ID = 3;
	public final int FWRD_ID = 4;
	public final int PAN_ID = 5;
	public final int SPOON_ID = 6;
	public final int SPOON_DIP_ID = 7;
	public final int STOVE_BUTTON_ID = 8;
}
