// Stand-in for Google Mobile Ads, AdSize: the banner size the project asks for; written from the project's callers.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Carries no width or height, unlike the real AdSize.
	 */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
