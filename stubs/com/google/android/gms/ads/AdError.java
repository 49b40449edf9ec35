// Stand-in for Google Mobile Ads, AdError: an error with a message; written from the project's callers.
package com.google.android.gms.ads;

public class AdError {
	private final String mMessage;

	public AdError(final String pMessage) {
		this.mMessage = pMessage;
	}

	public String getMessage() {
		return this.mMessage;
	}

	@Override
	public String toString() {
		return this.mMessage;
	}
}
