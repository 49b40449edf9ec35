// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.modifier.TripleValueSpanEntityModifier: written from the project's callers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseDoubleValueSpanModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class TripleValueSpanEntityModifier extends BaseDoubleValueSpanModifier<IEntity> implements IEntityModifier {

	private final float mFromValueC;
	private final float mValueSpanC;

	public TripleValueSpanEntityModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB, final float pFromValueC, final float pToValueC, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromValueA, pToValueA, pFromValueB, pToValueB, pEntityModifierListener, pEaseFunction);
		this.mFromValueC = pFromValueC;
		this.mValueSpanC = pToValueC - pFromValueC;
	}

	protected TripleValueSpanEntityModifier(final TripleValueSpanEntityModifier pModifier) {
		super(pModifier);
		this.mFromValueC = pModifier.mFromValueC;
		this.mValueSpanC = pModifier.mValueSpanC;
	}

	@Override
	protected void onSetInitialValues(final IEntity pEntity, final float pValueA, final float pValueB) {
		this.onSetInitialValues(pEntity, pValueA, pValueB, this.mFromValueC);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentageDone, final float pValueA, final float pValueB) {
		this.onSetValues(pEntity, pPercentageDone, pValueA, pValueB, this.mFromValueC + this.mValueSpanC * pPercentageDone);
	}

	protected abstract void onSetInitialValues(IEntity pEntity, float pValueA, float pValueB, float pValueC);

	protected abstract void onSetValues(IEntity pEntity, float pPercentageDone, float pValueA, float pValueB, float pValueC);
}
