// Stand-in for AndEngine (GLES1): BitmapTextureAtlasTextureRegionFactory; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Legt PNG-Assets in einen Atlas; die Groesse kommt aus dem PNG-Kopf, ein fehlendes Asset scheitert. */
public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	/**
	 * No check here, unlike AndEngine, which throws IllegalArgumentException unless the path is
	 * empty or ends with a slash.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		// Only the size is read: AndEngine adds the asset to the atlas as a source, while here the
		// atlas stays empty.
		final int[] size = readSize(pBitmapTextureAtlas, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new TextureRegion(size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY,
			final int pTileColumns, final int pTileRows) {
		final int[] size = readSize(pBitmapTextureAtlas, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new TiledTextureRegion(size[0], size[1], pTileColumns, pTileRows);
	}

	/** Liest Breite und Hoehe aus dem IHDR-Block und prueft, dass das Bild in den Atlas passt. */
	private static int[] readSize(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath,
			final int pX, final int pY) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = new int[2];
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(path))) {
			if (in.readLong() != 0x89504E470D0A1A0AL) {
				throw new IOException("no PNG");
			}
			in.readLong();
			size[0] = in.readInt();
			size[1] = in.readInt();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap. AssetPath: " + path, e);
		}
		if (pX < 0 || pY < 0 || pX + size[0] > pAtlas.getWidth() || pY + size[1] > pAtlas.getHeight()) {
			throw new IllegalArgumentException("Supplied " + path + " must not exceed bounds of Texture.");
		}
		return size;
	}
}
