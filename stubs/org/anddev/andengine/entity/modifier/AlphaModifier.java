// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.modifier.AlphaModifier: written from the project's callers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha, null, IEaseFunction.DEFAULT);
	}

	private AlphaModifier(final AlphaModifier pModifier) {
		super(pModifier);
	}

	@Override
	public AlphaModifier deepCopy() {
		return new AlphaModifier(this);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone, final float pAlpha) {
		pEntity.setAlpha(pAlpha);
	}
}
