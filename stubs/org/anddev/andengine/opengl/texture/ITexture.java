// Stand-in for AndEngine (GLES1): ITexture; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.texture;

/** Eine Textur, wie sie Fonts, Sprite-Gruppen und der TextureManager annehmen. */
public interface ITexture {
}
