// Stand-in for AndEngine (GLES1): ChangeableText; no drawing, written from the project's callers.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

/** Text, der sich aendern laesst; laengere Texte als die Hoechstzahl an Zeichen werden abgeschnitten. */
public class ChangeableText extends Text {

	private final int mCharactersMaximum;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, pText.length());
	}

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
			final int pCharactersMaximum) {
		super(pX, pY, pFont, pText);
		mCharactersMaximum = pCharactersMaximum;
	}

	public void setText(final String pText) {
		updateText(pText.length() > mCharactersMaximum ? pText.substring(0, mCharactersMaximum) : pText);
	}
}
