package com.talvezo.soup.maker.inapp;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;

/**
 * Stand-in for the in-app billing helper: there is no store here. Every purchase flow answers
 * unpaid (a failed result and no purchase), unless a test's own call to answerPaidForTest has set
 * it to answer paid for that product id.
 */
public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	private final HashSet<String> mPaidSkus = new HashSet<String>();

	public IabHelper(final Context pContext) {
	}

	/** For tests only: from now on a purchase flow for pSku answers paid. */
	public void answerPaidForTest(final String pSku) {
		this.mPaidSkus.add(pSku);
	}

	public void launchPurchaseFlow(final Activity pActivity, final String pSku, final int pRequestCode, final OnIabPurchaseFinishedListener pListener, final String pExtraData) {
		if (this.mPaidSkus.contains(pSku)) {
			pListener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK), new Purchase(pSku));
		} else {
			pListener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED), null);
		}
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult pResult, Purchase pPurchase);
	}
}
