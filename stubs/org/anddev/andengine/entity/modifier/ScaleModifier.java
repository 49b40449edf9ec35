// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.modifier.ScaleModifier: written from the project's callers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, pFromScale, pToScale, null, IEaseFunction.DEFAULT);
	}

	private ScaleModifier(final ScaleModifier pModifier) {
		super(pModifier);
	}

	@Override
	public ScaleModifier deepCopy() {
		return new ScaleModifier(this);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone, final float pScale) {
		pEntity.setScale(pScale);
	}
}
