// Stand-in for AndEngine (GLES1): Camera; no drawing, written from the project's callers.
package org.anddev.andengine.engine.camera;

/** Sichtbarer Ausschnitt der Szene in Szenenkoordinaten. */
public class Camera {

	private final float mMinX;
	private final float mMinY;
	private final float mWidth;
	private final float mHeight;

	/**
	 * The fields are final, so this camera cannot be moved, unlike AndEngine's, which setCenter
	 * moves.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mMinX = pX;
		mMinY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getMinX() {
		return mMinX;
	}

	public float getMinY() {
		return mMinY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
