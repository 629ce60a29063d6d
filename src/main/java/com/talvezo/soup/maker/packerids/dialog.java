/*
 * Three int IDs, 0 to 2, read as implicitly static interface constants.
 */
package com.talvezo.soup.maker.packerids;

public interface dialog {
	public final int CROSS_ID = 0;
	public final int DIALOUGE_ID = 1;
	public final int LOCK_ID = 2;
}
