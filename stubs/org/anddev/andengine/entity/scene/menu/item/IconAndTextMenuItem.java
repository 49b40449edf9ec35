// Stand-in for AndEngine (GLES1): IconAndTextMenuItem (project fork); no drawing, written from the project's callers.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.sprite.IconAndTextSprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Menueeintrag aus Hintergrund, Symbol und Text. */
public class IconAndTextMenuItem extends IconAndTextSprite implements IMenuItem {

	private final int mID;

	public IconAndTextMenuItem(final int pID, final TextureRegion pBackRegion, final TextureRegion pIconRegion,
			final Font pFont, final String pText, final float pRed, final float pGreen, final float pBlue,
			final float pAlpha, final int pPadding) {
		super(pBackRegion, pIconRegion, pFont, pText, pRed, pGreen, pBlue, pAlpha, pPadding);
		mID = pID;
	}

	public int getID() {
		return mID;
	}

	public void onSelected() {
	}

	public void onUnselected() {
	}
}
