// Stand-in for AndEngine (GLES1): Debug; no drawing, written from the project's callers.
package org.anddev.andengine.util;

import android.util.Log;

/** Schreibt ins Android-Log. */
public class Debug {

	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", pThrowable.getMessage(), pThrowable);
	}
}
