package com.apptentive.android.sdk;

import android.app.Activity;

/** Stand-in for the Apptentive rating SDK: there is no rating service here, so it prompts nothing. */
public class Apptentive {
	private static final RatingModule RATING_MODULE = new RatingModule();

	public static RatingModule getRatingModule() {
		return RATING_MODULE;
	}

	public static class RatingModule {
		public void run(final Activity pActivity) {
		}
	}
}
