// Stand-in for AndEngine (GLES1): IShape; no drawing, written from the project's callers.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;

public interface IShape extends IEntity, ITouchArea {

	float getWidth();

	float getHeight();

	void setColor(float pRed, float pGreen, float pBlue);

	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
