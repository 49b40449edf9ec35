// Stand-in for AndEngine (GLES1): IconAndTextSprite (project fork); no drawing, written from the project's callers.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Hintergrundbild; links mit Abstand das auf die Innenhoehe skalierte Symbol, rechts daneben der Text. */
public class IconAndTextSprite extends Sprite {

	public IconAndTextSprite(final TextureRegion pBackRegion, final TextureRegion pIconRegion, final Font pFont,
			final String pText, final float pRed, final float pGreen, final float pBlue, final float pAlpha,
			final int pPadding) {
		super(0, 0, pBackRegion);
		final float iconHeight = getHeight() - 2 * pPadding;
		final float iconWidth = pIconRegion.getWidth() * iconHeight / pIconRegion.getHeight();
		attachChild(new Sprite(pPadding, pPadding, iconWidth, iconHeight, pIconRegion));
		final Text text = new Text(0, 0, pFont, pText);
		text.setPosition(2 * pPadding + iconWidth, (getHeight() - text.getHeight()) / 2);
		text.setColor(pRed, pGreen, pBlue);
		text.setAlpha(pAlpha);
		attachChild(text);
	}
}
