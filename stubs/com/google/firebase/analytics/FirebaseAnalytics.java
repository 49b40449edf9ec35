// Stand-in for Firebase Analytics, FirebaseAnalytics: sends nothing, keeps what it is told.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
	private static FirebaseAnalytics sInstance;

	private boolean mAnalyticsCollectionEnabled;
	private String mUserId;

	private FirebaseAnalytics() {
	}

	public static synchronized FirebaseAnalytics getInstance(final Context pContext) {
		if(sInstance == null) {
			sInstance = new FirebaseAnalytics();
		}
		return sInstance;
	}

	/**
	 * In this stub the flag is only stored, whereas Firebase actually stops or resumes collection.
	 */
	public void setAnalyticsCollectionEnabled(final boolean pEnabled) {
		this.mAnalyticsCollectionEnabled = pEnabled;
	}

	public void setUserId(final String pUserId) {
		this.mUserId = pUserId;
	}
}
