// Stand-in for Google Mobile Ads, InterstitialAdLoadCallback: the project's load callback; written from the project's callers.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
	public void onAdLoaded(final InterstitialAd pInterstitialAd) {
	}

	public void onAdFailedToLoad(final LoadAdError pLoadAdError) {
	}
}
