// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.modifier.MoveYModifier: written from the project's callers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY, null, IEaseFunction.DEFAULT);
	}

	private MoveYModifier(final MoveYModifier pModifier) {
		super(pModifier);
	}

	@Override
	public MoveYModifier deepCopy() {
		return new MoveYModifier(this);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone, final float pY) {
		pEntity.setPosition(pEntity.getX(), pY);
	}
}
