// Stand-in for AndEngine (GLES1): Line; no drawing, written from the project's callers.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

/** Strecke von (x1,y1) = Position nach (x2,y2). */
public class Line extends Shape {

	private float mX2;
	private float mY2;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
		mX2 = pX2;
		mY2 = pY2;
	}

	public float getX1() {
		return getX();
	}

	public float getY1() {
		return getY();
	}

	public float getX2() {
		return mX2;
	}

	public float getY2() {
		return mY2;
	}

	/** Verschiebt die ganze Strecke. */
	@Override
	public void setPosition(final float pX, final float pY) {
		mX2 += pX - getX();
		mY2 += pY - getY();
		super.setPosition(pX, pY);
	}

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		super.setPosition(pX1, pY1);
		mX2 = pX2;
		mY2 = pY2;
	}

	@Override
	public float getWidth() {
		return mX2 - getX();
	}

	@Override
	public float getHeight() {
		return mY2 - getY();
	}
}
