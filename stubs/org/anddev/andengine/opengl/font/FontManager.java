// Stand-in for AndEngine (GLES1): FontManager; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

/** Merkt sich die geladenen Schriften. */
public class FontManager {

	private final ArrayList<Font> mFonts = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		if (pFont == null) {
			throw new IllegalArgumentException("pFont must not be null!");
		}
		mFonts.add(pFont);
	}
}
