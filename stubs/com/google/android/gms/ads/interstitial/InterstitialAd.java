// Stand-in for Google Mobile Ads, InterstitialAd: loading always fails, as there is no ad network here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
	private InterstitialAd() {
	}

	/** Answers onAdFailedToLoad at once, on the calling thread. */
	public static void load(final Context pContext, final String pAdUnitId, final AdRequest pAdRequest, final InterstitialAdLoadCallback pCallback) {
		pCallback.onAdFailedToLoad(new LoadAdError("No ad network: " + pAdUnitId));
	}

	public void setFullScreenContentCallback(final FullScreenContentCallback pFullScreenContentCallback) {
	}

	public void show(final Activity pActivity) {
	}
}
