/*
 * Seeds the unlock state of the customisation items the first time the app starts without saved
 * values. onCreate initialises SharedPrefManager with the application context. It then treats the
 * presence of one key as the sign that defaults were already written. If that key is absent, it
 * writes 60 boolean keys (ten for each of six categories) and commits them. In every category,
 * indices 0 to 3 start unlocked (false) and indices 4 to 9 start locked (true).
 */
package com.talvezo.soup.maker;

import android.app.Application;

import com.talvezo.soup.maker.utility.SharedPrefManager;

public class MyApplication extends Application {

	@Override
	public void onCreate() {

		super.onCreate();
		// init has to come first, because the next line already reads through getSharedInstance.
		SharedPrefManager.init(getApplicationContext());
		// Only FLAVOR_1_LOCKED is tested as the first-run marker. It is written inside this block,
		// so once it is committed the whole block is skipped on every later start. Keys added to
		// this block would therefore never reach installs that already have the marker.
		if (SharedPrefManager.getSharedInstance().mPrefReader
				.contains("FLAVOR_1_LOCKED") == false) {

			SharedPrefManager.putBoolean("FLAVOR_0_LOCKED", false);
			SharedPrefManager.putBoolean("FLAVOR_1_LOCKED", false);
			SharedPrefManager.putBoolean("FLAVOR_2_LOCKED", false);

			SharedPrefManager.putBoolean("FLAVOR_3_LOCKED", false);
			SharedPrefManager.putBoolean("FLAVOR_4_LOCKED", true);
			SharedPrefManager.putBoolean("FLAVOR_5_LOCKED", true);

			SharedPrefManager.putBoolean("FLAVOR_6_LOCKED", true);
			SharedPrefManager.putBoolean("FLAVOR_7_LOCKED", true);
			SharedPrefManager.putBoolean("FLAVOR_8_LOCKED", true);

			SharedPrefManager.putBoolean("FLAVOR_9_LOCKED", true);
			SharedPrefManager.putBoolean("BOWL_0_LOCKED", false);
			SharedPrefManager.putBoolean("BOWL_1_LOCKED", false);

			SharedPrefManager.putBoolean("BOWL_2_LOCKED", false);
			SharedPrefManager.putBoolean("BOWL_3_LOCKED", false);
			SharedPrefManager.putBoolean("BOWL_4_LOCKED", true);

			SharedPrefManager.putBoolean("BOWL_5_LOCKED", true);
			SharedPrefManager.putBoolean("BOWL_6_LOCKED", true);
			SharedPrefManager.putBoolean("BOWL_7_LOCKED", true);

			SharedPrefManager.putBoolean("BOWL_8_LOCKED", true);
			SharedPrefManager.putBoolean("BOWL_9_LOCKED", true);
			
			
			SharedPrefManager.putBoolean("SPOON_0_LOCKED", false);
			SharedPrefManager.putBoolean("SPOON_1_LOCKED", false);
			SharedPrefManager.putBoolean("SPOON_2_LOCKED", false);

			SharedPrefManager.putBoolean("SPOON_3_LOCKED", false);
			SharedPrefManager.putBoolean("SPOON_4_LOCKED", true);
			SharedPrefManager.putBoolean("SPOON_5_LOCKED", true);

			SharedPrefManager.putBoolean("SPOON_6_LOCKED", true);
			SharedPrefManager.putBoolean("SPOON_7_LOCKED", true);
			SharedPrefManager.putBoolean("SPOON_8_LOCKED", true);

			SharedPrefManager.putBoolean("SPOON_9_LOCKED", true);

			
			SharedPrefManager.putBoolean("BG_0_LOCKED", false);
			SharedPrefManager.putBoolean("BG_1_LOCKED", false);
			SharedPrefManager.putBoolean("BG_2_LOCKED", false);

			SharedPrefManager.putBoolean("BG_3_LOCKED", false);
			SharedPrefManager.putBoolean("BG_4_LOCKED", true);
			SharedPrefManager.putBoolean("BG_5_LOCKED", true);

			SharedPrefManager.putBoolean("BG_6_LOCKED", true);
			SharedPrefManager.putBoolean("BG_7_LOCKED", true);
			SharedPrefManager.putBoolean("BG_8_LOCKED", true);

			SharedPrefManager.putBoolean("BG_9_LOCKED", true);

			
			SharedPrefManager.putBoolean("COVER_0_LOCKED", false);
			SharedPrefManager.putBoolean("COVER_1_LOCKED", false);
			SharedPrefManager.putBoolean("COVER_2_LOCKED", false);

			SharedPrefManager.putBoolean("COVER_3_LOCKED", false);
			SharedPrefManager.putBoolean("COVER_4_LOCKED", true);
			SharedPrefManager.putBoolean("COVER_5_LOCKED", true);

			SharedPrefManager.putBoolean("COVER_6_LOCKED", true);
			SharedPrefManager.putBoolean("COVER_7_LOCKED", true);
			SharedPrefManager.putBoolean("COVER_8_LOCKED", true);

			SharedPrefManager.putBoolean("COVER_9_LOCKED", true);
			
			
			SharedPrefManager.putBoolean("SIDEORDER_0_LOCKED", false);
			SharedPrefManager.putBoolean("SIDEORDER_1_LOCKED", false);
			SharedPrefManager.putBoolean("SIDEORDER_2_LOCKED", false);

			SharedPrefManager.putBoolean("SIDEORDER_3_LOCKED", false);
			SharedPrefManager.putBoolean("SIDEORDER_4_LOCKED", true);
			SharedPrefManager.putBoolean("SIDEORDER_5_LOCKED", true);

			SharedPrefManager.putBoolean("SIDEORDER_6_LOCKED", true);
			SharedPrefManager.putBoolean("SIDEORDER_7_LOCKED", true);
			SharedPrefManager.putBoolean("SIDEORDER_8_LOCKED", true);

			SharedPrefManager.putBoolean("SIDEORDER_9_LOCKED", true);
			
			
			
			
			
			
			
			
			// A single commit follows all 60 puts, and the marker key FLAVOR_1_LOCKED is part of
			// this same batch.
			SharedPrefManager.commit();

		}

		
	}
}
