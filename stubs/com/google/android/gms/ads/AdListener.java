// Stand-in for Google Mobile Ads, AdListener: banner callbacks the project overrides; written from the project's callers.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdOpened() {
	}

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(final LoadAdError pLoadAdError) {
	}
}
