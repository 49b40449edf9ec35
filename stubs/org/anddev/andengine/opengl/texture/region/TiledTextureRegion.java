// Stand-in for AndEngine (GLES1): TiledTextureRegion; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.texture.region;

/** In Spalten und Zeilen gleich grosser Kacheln geteilter Ausschnitt. */
public class TiledTextureRegion extends TextureRegion {

	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return getWidth() / mTileColumns;
	}

	public int getTileHeight() {
		return getHeight() / mTileRows;
	}
}
