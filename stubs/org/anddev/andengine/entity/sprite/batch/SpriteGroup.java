// Stand-in for AndEngine (GLES1): SpriteGroup; no drawing, written from the project's callers.
package org.anddev.andengine.entity.sprite.batch;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.ITexture;

/** Gruppe von Sprites einer Textur; ohne Zeichnen ein einfacher Knoten. */
public class SpriteGroup extends Entity {

	public SpriteGroup(final ITexture pTexture, final int pCapacity) {
	}
}
