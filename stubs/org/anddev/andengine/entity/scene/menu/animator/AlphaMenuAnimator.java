// Stand-in for AndEngine (GLES1): AlphaMenuAnimator; no drawing, written from the project's callers.
package org.anddev.andengine.entity.scene.menu.animator;

import java.util.List;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/** Blendet die Eintraege in einer Sekunde ein. */
public class AlphaMenuAnimator implements IMenuAnimator {

	public void buildAnimations(final List<IMenuItem> pMenuItems) {
		for (final IMenuItem item : pMenuItems) {
			item.setAlpha(0);
			item.registerEntityModifier(new AlphaModifier(1, 0, 1));
		}
	}
}
