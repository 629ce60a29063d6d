package com.talvezo.soup.maker.inapp;

/** Part of the billing stand-in (see IabHelper): the outcome of a purchase flow. */
public class IabResult {
	private final int mResponse;
	private final String mMessage;

	public IabResult(final int pResponse, final String pMessage) {
		this.mResponse = pResponse;
		this.mMessage = pMessage;
	}

	public boolean isSuccess() {
		return this.mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !this.isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + this.mMessage + " (response: " + this.mResponse + ")";
	}
}
