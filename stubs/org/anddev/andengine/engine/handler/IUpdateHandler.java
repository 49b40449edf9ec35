// Stand-in for AndEngine (GLES1): IUpdateHandler; no drawing, written from the project's callers.
package org.anddev.andengine.engine.handler;

/** Wird in jedem Schritt der Engine vor der Szene fortgeschrieben. */
public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
