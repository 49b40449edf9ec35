// Stand-in for AndEngine (GLES1): BitmapTexture; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.texture.bitmap;

public class BitmapTexture {

	public static enum BitmapTextureFormat {
		RGBA_8888
	}
}
