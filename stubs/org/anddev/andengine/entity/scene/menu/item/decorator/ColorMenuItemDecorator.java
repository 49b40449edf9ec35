// Stand-in for AndEngine (GLES1): ColorMenuItemDecorator; no drawing, written from the project's callers.
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/** Faerbt den Eintrag bei Auswahl und Abwahl. */
public class ColorMenuItemDecorator extends BaseMenuItemDecorator {

	private final float[] mSelectedColor;
	private final float[] mUnselectedColor;

	public ColorMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedRed, final float pSelectedGreen,
			final float pSelectedBlue, final float pUnselectedRed, final float pUnselectedGreen,
			final float pUnselectedBlue) {
		super(pMenuItem);
		mSelectedColor = new float[] { pSelectedRed, pSelectedGreen, pSelectedBlue };
		mUnselectedColor = new float[] { pUnselectedRed, pUnselectedGreen, pUnselectedBlue };
		setColor(pUnselectedRed, pUnselectedGreen, pUnselectedBlue);
	}

	@Override
	public void onSelected() {
		super.onSelected();
		setColor(mSelectedColor[0], mSelectedColor[1], mSelectedColor[2]);
	}

	@Override
	public void onUnselected() {
		super.onUnselected();
		setColor(mUnselectedColor[0], mUnselectedColor[1], mUnselectedColor[2]);
	}
}
