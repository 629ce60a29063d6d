package com.chartboost.sdk;

import android.content.Context;

/** Stand-in for the Chartboost ad SDK: there is no ad service here, so it shows no ad. */
public class ChartBoost {
	private static ChartBoost sSharedChartBoost;

	public static ChartBoost getSharedChartBoost(final Context pContext) {
		if (sSharedChartBoost == null) {
			sSharedChartBoost = new ChartBoost();
		}
		return sSharedChartBoost;
	}

	public void showInterstitial(final String pLocation) {
	}
}
