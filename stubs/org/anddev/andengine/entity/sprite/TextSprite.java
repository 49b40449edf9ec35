// Stand-in for AndEngine (GLES1): TextSprite (project fork); no drawing, written from the project's callers.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Hintergrundbild mit mittig daraufliegendem Text in der angegebenen Farbe. */
public class TextSprite extends Sprite {

	public TextSprite(final TextureRegion pBackRegion, final Font pFont, final String pText, final float pRed,
			final float pGreen, final float pBlue, final float pAlpha) {
		super(0, 0, pBackRegion);
		final Text text = new Text(0, 0, pFont, pText);
		text.setPosition((getWidth() - text.getWidth()) / 2, (getHeight() - text.getHeight()) / 2);
		text.setColor(pRed, pGreen, pBlue);
		text.setAlpha(pAlpha);
		attachChild(text);
	}
}
