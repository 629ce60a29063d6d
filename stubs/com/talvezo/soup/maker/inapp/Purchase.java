package com.talvezo.soup.maker.inapp;

/** Part of the billing stand-in (see IabHelper): a purchase of one product id. */
public class Purchase {
	private final String mSku;

	public Purchase(final String pSku) {
		this.mSku = pSku;
	}

	public String getSku() {
		return this.mSku;
	}
}
