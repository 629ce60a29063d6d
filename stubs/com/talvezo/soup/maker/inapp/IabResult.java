package com.talvezo.soup.maker.inapp;

/** Part of the billing stand-in (see IabHelper): the outcome of a purchase flow. */
public class IabResult {
	private final int mResponse;

	public IabResult(final int pResponse) {
		this.mResponse = pResponse;
	}

	public boolean isSuccess() {
		return this.mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !this.isSuccess();
	}
}
