// Stand-in for AndEngine (GLES1): TextureManager; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

/** Merkt sich die geladenen Texturen. */
public class TextureManager {

	private final HashSet<ITexture> mTextures = new HashSet<ITexture>();

	/** @return false, wenn die Textur schon geladen war */
	public boolean loadTexture(final ITexture pTexture) {
		return mTextures.add(pTexture);
	}
}
