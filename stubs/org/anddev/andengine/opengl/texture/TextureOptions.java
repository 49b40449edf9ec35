// Stand-in for AndEngine (GLES1): TextureOptions; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.texture;

/** Filteroptionen einer Textur; ohne OpenGL nur als Kennung. */
public class TextureOptions {

	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
