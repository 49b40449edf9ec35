/*
 * Subclass of AndEngine's BitmapTextureAtlas that adds no behaviour. Both constructors pass their
 * arguments unchanged to the matching super constructor.
 */
package de.zalvania.xtreme.android.ui.util;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;

/**
 * Textur-Atlas des Spiels für Bilder und Schriften
 */
public class ZalvaniaBitmapTextureAtlas extends BitmapTextureAtlas {

	public ZalvaniaBitmapTextureAtlas(int width, int height, BitmapTexture.BitmapTextureFormat format,
			TextureOptions options) {
		super(width, height, format, options);
	}

	/**
	 * Leaves the pixel format to the superclass default.
	 */
	public ZalvaniaBitmapTextureAtlas(int width, int height, TextureOptions options) {
		super(width, height, options);
	}
}
