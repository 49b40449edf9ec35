// Stand-in for AndEngine (GLES1): TouchOptions; no drawing, written from the project's callers.
package org.anddev.andengine.engine.options;

public class TouchOptions {

	private boolean mRunOnUpdateThread;

	/** Beruehrungen erst im naechsten Schritt der Engine behandeln. */
	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		mRunOnUpdateThread = pRunOnUpdateThread;
		return this;
	}

	public boolean isRunOnUpdateThread() {
		return mRunOnUpdateThread;
	}
}
