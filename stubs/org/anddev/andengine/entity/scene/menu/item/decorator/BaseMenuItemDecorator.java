// Stand-in for AndEngine (GLES1): BaseMenuItemDecorator; no drawing, written from the project's callers.
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

/** Umhuellt einen Menueeintrag und reicht alles an ihn weiter; Unterklassen aendern Auswahl/Abwahl. */
public abstract class BaseMenuItemDecorator implements IMenuItem {

	private final IMenuItem mMenuItem;

	public BaseMenuItemDecorator(final IMenuItem pMenuItem) {
		mMenuItem = pMenuItem;
	}

	public int getID() {
		return mMenuItem.getID();
	}

	/**
	 * In this stub onSelected only forwards to the wrapped item, whereas AndEngine's decorator
	 * then also calls its abstract onMenuItemSelected hook, so selection effects of subclasses do
	 * not run here.
	 */
	public void onSelected() {
		mMenuItem.onSelected();
	}

	/**
	 * Likewise only forwarded: AndEngine calls the abstract onMenuItemUnselected hook after the
	 * wrapped item, which this stub never does.
	 */
	public void onUnselected() {
		mMenuItem.onUnselected();
	}

	public float getWidth() {
		return mMenuItem.getWidth();
	}

	public float getHeight() {
		return mMenuItem.getHeight();
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mMenuItem.setColor(pRed, pGreen, pBlue);
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mMenuItem.setBlendFunction(pSourceBlendFunction, pDestinationBlendFunction);
	}

	public boolean contains(final float pX, final float pY) {
		return mMenuItem.contains(pX, pY);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return mMenuItem.convertSceneToLocalCoordinates(pX, pY);
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return mMenuItem.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	public float getX() {
		return mMenuItem.getX();
	}

	public float getY() {
		return mMenuItem.getY();
	}

	public void setPosition(final float pX, final float pY) {
		mMenuItem.setPosition(pX, pY);
	}

	public float getScaleX() {
		return mMenuItem.getScaleX();
	}

	public float getScaleY() {
		return mMenuItem.getScaleY();
	}

	public void setScale(final float pScale) {
		mMenuItem.setScale(pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		mMenuItem.setScale(pScaleX, pScaleY);
	}

	public float getRotation() {
		return mMenuItem.getRotation();
	}

	public void setRotation(final float pRotation) {
		mMenuItem.setRotation(pRotation);
	}

	public float getAlpha() {
		return mMenuItem.getAlpha();
	}

	public void setAlpha(final float pAlpha) {
		mMenuItem.setAlpha(pAlpha);
	}

	public boolean isVisible() {
		return mMenuItem.isVisible();
	}

	public void setVisible(final boolean pVisible) {
		mMenuItem.setVisible(pVisible);
	}

	public int getZIndex() {
		return mMenuItem.getZIndex();
	}

	public void setZIndex(final int pZIndex) {
		mMenuItem.setZIndex(pZIndex);
	}

	public int getChildCount() {
		return ((Entity) mMenuItem).getChildCount();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return ((Entity) mMenuItem).getChildByIndex(pIndex);
	}

	public void attachChild(final IEntity pEntity) {
		mMenuItem.attachChild(pEntity);
	}

	public boolean detachChild(final IEntity pEntity) {
		return mMenuItem.detachChild(pEntity);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mMenuItem.registerEntityModifier(pEntityModifier);
	}

	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return mMenuItem.unregisterEntityModifier(pEntityModifier);
	}

	public void onUpdate(final float pSecondsElapsed) {
		mMenuItem.onUpdate(pSecondsElapsed);
	}
}
