// Stand-in for Google Mobile Ads, AdView: a ViewGroup that keeps its unit id and size and loads nothing (no ad network here).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public class AdView extends ViewGroup {
	private String mAdUnitId;
	private AdSize mAdSize;
	private AdListener mAdListener;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void setAdSize(final AdSize pAdSize) {
		this.mAdSize = pAdSize;
	}

	public void setAdListener(final AdListener pAdListener) {
		this.mAdListener = pAdListener;
	}

	/** Nothing to load here: the listener hears onAdFailedToLoad at once. */
	public void loadAd(final AdRequest pAdRequest) {
		if(this.mAdListener != null) {
			this.mAdListener.onAdFailedToLoad(new LoadAdError("No ad network: " + this.mAdUnitId));
		}
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}

	@Override
	protected void onLayout(final boolean pChanged, final int pLeft, final int pTop, final int pRight, final int pBottom) {
	}
}
