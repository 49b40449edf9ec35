// Stand-in for AndEngine (GLES1): Font; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.ITexture;

/** Schrift; Texte werden mit android.graphics.Paint in der Schriftgroesse vermessen. */
public class Font {

	private final Paint mPaint = new Paint();

	/**
	 * pTexture is unused here; AndEngine renders the glyphs into it.
	 */
	public Font(final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public float getStringWidth(final String pText) {
		return mPaint.measureText(pText);
	}

	public float getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return (float) Math.ceil(metrics.descent - metrics.ascent);
	}
}
