// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.modifier.MoveModifier: written from the project's callers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseDoubleValueSpanModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends BaseDoubleValueSpanModifier<IEntity> implements IEntityModifier {

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		super(pDuration, pFromX, pToX, pFromY, pToY, null, IEaseFunction.DEFAULT);
	}

	private MoveModifier(final MoveModifier pModifier) {
		super(pModifier);
	}

	@Override
	public MoveModifier deepCopy() {
		return new MoveModifier(this);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentageDone, final float pX, final float pY) {
		pEntity.setPosition(pX, pY);
	}
}
