// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.IEntity: no drawing; written from the project's callers.
package org.anddev.andengine.entity;

import org.anddev.andengine.entity.modifier.IEntityModifier;

/**
 * Unlike AndEngine's IEntity, this does not extend IUpdateHandler.
 */
public interface IEntity {

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	void setScale(float pScaleX, float pScaleY);

	float getRotation();

	void setRotation(float pRotation);

	float getAlpha();

	void setAlpha(float pAlpha);

	boolean isVisible();

	void setVisible(boolean pVisible);

	int getZIndex();

	void setZIndex(int pZIndex);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

	/** Ein Schritt der Engine: Modifier, dann Kinder. */
	void onUpdate(float pSecondsElapsed);
}
