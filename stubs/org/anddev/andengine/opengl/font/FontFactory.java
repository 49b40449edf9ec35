// Stand-in for AndEngine (GLES1): FontFactory; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.ITexture;

/** Oeffnet das Schrift-Asset (ein fehlendes scheitert), misst aber mit Typeface.DEFAULT. */
public class FontFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final ITexture pTexture, final Context pContext, final String pAssetPath,
			final float pSize, final boolean pAntiAlias, final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			// Measures with DEFAULT; AndEngine loads the asset's own typeface.
			return new Font(pTexture, Typeface.DEFAULT, pSize, pAntiAlias, pColor);
		} catch (final IOException e) {
			throw new RuntimeException("Font not found: " + path, e);
		}
	}
}
