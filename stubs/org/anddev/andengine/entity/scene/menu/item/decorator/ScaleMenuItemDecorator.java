// Stand-in for AndEngine (GLES1): ScaleMenuItemDecorator; no drawing, written from the project's callers.
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/** Skaliert den Eintrag bei Auswahl und Abwahl. */
public class ScaleMenuItemDecorator extends BaseMenuItemDecorator {

	private final float mSelectedScale;
	private final float mUnselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
		super(pMenuItem);
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		setScale(pUnselectedScale);
	}

	@Override
	public void onSelected() {
		super.onSelected();
		setScale(mSelectedScale);
	}

	@Override
	public void onUnselected() {
		super.onUnselected();
		setScale(mUnselectedScale);
	}
}
