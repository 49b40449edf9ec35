// Stand-in for AndEngine (GLES1): TextureRegion; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.texture.region;

/** Ausschnitt einer Textur; hier zaehlt nur seine Groesse. */
public class TextureRegion {

	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
