// Stand-in for AndEngine (GLES1): TickerText; no drawing, written from the project's callers.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** Text, der zeichenweise erscheint; ohne Zeichnen hat er gleich seine volle Groesse. */
public class TickerText extends Text {

	public TickerText(final float pX, final float pY, final Font pFont, final String pText,
			final HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond) {
		super(pX, pY, pFont, pText, pHorizontalAlign);
	}
}
