// Stand-in for AndEngine (GLES1): Text; no drawing, written from the project's callers.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** Ein- oder mehrzeiliger Text; Breite = laengste Zeile, Hoehe = Zeilen mal Zeilenhoehe der Schrift. */
public class Text extends Shape {

	private final Font mFont;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, HorizontalAlign.LEFT);
	}

	public Text(final float pX, final float pY, final Font pFont, final String pText,
			final HorizontalAlign pHorizontalAlign) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		updateText(pText);
		setScaleCenter(mWidth / 2, mHeight / 2);
		setRotationCenter(mWidth / 2, mHeight / 2);
	}

	public String getText() {
		return mText;
	}

	protected void updateText(final String pText) {
		mText = pText;
		final String[] lines = pText.split("\n", -1);
		float width = 0;
		for (final String line : lines) {
			width = Math.max(width, mFont.getStringWidth(line));
		}
		mWidth = width;
		mHeight = lines.length * mFont.getLineHeight();
	}
}
