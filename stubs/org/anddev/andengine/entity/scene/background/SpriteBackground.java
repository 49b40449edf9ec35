// Stand-in for AndEngine (GLES1): SpriteBackground; no drawing, written from the project's callers.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

/** Hintergrund einer Szene aus einem Sprite. */
public class SpriteBackground {

	private final Sprite mSprite;

	public SpriteBackground(final Sprite pSprite) {
		mSprite = pSprite;
	}
}
