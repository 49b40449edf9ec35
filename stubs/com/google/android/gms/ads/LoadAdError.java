// Stand-in for Google Mobile Ads, LoadAdError: why an ad did not load; written from the project's callers.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
	public LoadAdError(final String pMessage) {
		super(pMessage);
	}
}
