// Stand-in for AndEngine (GLES1): MenuScene; no drawing, written from the project's callers.
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Szene mit Menueeintraegen: ACTION_DOWN waehlt einen Eintrag aus, ACTION_UP auf ihm meldet den Klick an den
 * IOnMenuItemClickListener.
 */
public class MenuScene extends Scene {

	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IMenuAnimator mMenuAnimator;
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setMenuAnimator(final IMenuAnimator pMenuAnimator) {
		mMenuAnimator = pMenuAnimator;
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Stapelt die Eintraege mittig in der Kamera (1 Pixel Abstand), dann laeuft der Animator. */
	public void buildAnimations() {
		float height = -1;
		for (final IMenuItem item : mMenuItems) {
			height += item.getHeight() + 1;
		}
		float y = (mCamera.getHeight() - height) / 2;
		for (final IMenuItem item : mMenuItems) {
			item.setPosition((mCamera.getWidth() - item.getWidth()) / 2, y);
			y += item.getHeight() + 1;
		}
		// This stub stacks and centres the items itself and hands the animator only the list. In
		// AndEngine the animator also receives the camera width and height and positions the items
		// itself.
		if (mMenuAnimator != null) {
			mMenuAnimator.buildAnimations(mMenuItems);
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final boolean handled = super.onSceneTouchEvent(pSceneTouchEvent);
		if (!handled || pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
			select(null);
		}
		return handled;
	}

	@Override
	protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (!mMenuItems.contains(pTouchArea)) {
			return false;
		}
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		if (pSceneTouchEvent.isActionUp()) {
			select(null);
			return mOnMenuItemClickListener != null
					&& mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		select(pSceneTouchEvent.isActionCancel() ? null : menuItem);
		return true;
	}

	private void select(final IMenuItem pMenuItem) {
		if (mSelectedMenuItem != pMenuItem) {
			if (mSelectedMenuItem != null) {
				mSelectedMenuItem.onUnselected();
			}
			mSelectedMenuItem = pMenuItem;
			if (pMenuItem != null) {
				pMenuItem.onSelected();
			}
		}
	}

	public static interface IOnMenuItemClickListener {

		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
				float pMenuItemLocalY);
	}
}
