// Stand-in for AndEngine (GLES1): ITouchArea; no drawing, written from the project's callers.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.input.touch.TouchEvent;

/** Flaeche, die eine Szene auf Beruehrungen prueft. */
public interface ITouchArea {

	boolean contains(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
