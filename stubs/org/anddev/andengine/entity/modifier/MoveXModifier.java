// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.modifier.MoveXModifier: written from the project's callers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, pFromX, pToX, null, IEaseFunction.DEFAULT);
	}

	private MoveXModifier(final MoveXModifier pModifier) {
		super(pModifier);
	}

	@Override
	public MoveXModifier deepCopy() {
		return new MoveXModifier(this);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone, final float pX) {
		pEntity.setPosition(pX, pEntity.getY());
	}
}
