// Stand-in for AndEngine (GLES1): Shape; no drawing, written from the project's callers.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/** Rechteckige Form mit Groesse; Skalier- und Drehzentrum liegen anfangs in der Mitte. */
public abstract class Shape extends Entity implements IShape {

	protected float mWidth;
	protected float mHeight;
	private boolean mCullingEnabled;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		setScaleCenter(pWidth / 2, pHeight / 2);
		setRotationCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getBaseWidth() {
		return getWidth();
	}

	public float getBaseHeight() {
		return getHeight();
	}

	public float getWidthScaled() {
		return getWidth() * getScaleX();
	}

	/** Ohne OpenGL ohne Wirkung. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	/**
	 * The flag is only stored and nothing in this stub reads it, whereas AndEngine skips drawing a
	 * shape that lies outside the camera while culling is enabled.
	 */
	public void setCullingEnabled(final boolean pCullingEnabled) {
		mCullingEnabled = pCullingEnabled;
	}

	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= getWidth() && local[1] >= 0 && local[1] <= getHeight();
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
