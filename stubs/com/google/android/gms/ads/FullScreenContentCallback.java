// Stand-in for Google Mobile Ads, FullScreenContentCallback: interstitial callbacks the project overrides; written from the project's callers.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
	public void onAdDismissedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(final AdError pAdError) {
	}

	public void onAdShowedFullScreenContent() {
	}
}
