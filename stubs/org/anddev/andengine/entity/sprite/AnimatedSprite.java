// Stand-in for AndEngine (GLES1): AnimatedSprite; no drawing, written from the project's callers.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Sprite einer Kachel; so gross wie eine Kachel. */
public class AnimatedSprite extends Sprite {

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}
}
