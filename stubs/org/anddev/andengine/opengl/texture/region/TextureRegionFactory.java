// Stand-in for AndEngine (GLES1): TextureRegionFactory; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {

	public static TextureRegion extractFromTexture(final ITexture pTexture, final int pTexturePositionX,
			final int pTexturePositionY, final int pWidth, final int pHeight, final boolean pTextureRegionBufferManaged) {
		return new TextureRegion(pWidth, pHeight);
	}
}
