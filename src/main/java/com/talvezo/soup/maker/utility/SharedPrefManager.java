/*
 * Wraps one app-private SharedPreferences file in a static singleton: init must run first,
 * putBoolean stages values on one shared Editor, and commit writes them.
 */
package com.talvezo.soup.maker.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {
	private static SharedPrefManager INSTANCE;

	public SharedPreferences mPrefReader;
	public SharedPreferences.Editor mPrefEditor;
	public static final String SHARED_PREF_NAME = "GamePrefs";

	private SharedPrefManager() {

	}

	/**
	 * Calling again keeps the instance but replaces the editor, so values staged and not yet
	 * committed are dropped.
	 */
	public static void init(Context pContext) {
		if (INSTANCE == null)
			INSTANCE = new SharedPrefManager();
		getSharedInstance().mPrefReader = pContext.getSharedPreferences(
				SHARED_PREF_NAME, Context.MODE_PRIVATE);
		getSharedInstance().mPrefEditor = getSharedInstance().mPrefReader
				.edit();
	}

	public static SharedPrefManager getSharedInstance() {
		return INSTANCE;
	}

	public static SharedPreferences.Editor putBoolean(String key, boolean value) {

		return getSharedInstance().mPrefEditor.putBoolean(key, value);
	}

	/**
	 * Reads committed values only, not ones staged since the last commit.
	 */
	public static boolean getBoolean(String key, boolean defValue) {

		return getSharedInstance().mPrefReader.getBoolean(key, defValue);
	}

	public static boolean commit() {
		return getSharedInstance().mPrefEditor.commit();
	}
}
