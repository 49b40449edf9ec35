// Stand-in for AndEngine (GLES1), org.anddev.andengine.util.modifier.BaseDoubleValueSpanModifier: written from the project's callers.
package org.anddev.andengine.util.modifier;

import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * onSetInitialValues has a default body here that calls onSetValues at 0 percent; in AndEngine it
 * is abstract.
 */
public abstract class BaseDoubleValueSpanModifier<T> extends BaseSingleValueSpanModifier<T> {

	private final float mFromValueB;
	private final float mValueSpanB;

	public BaseDoubleValueSpanModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB, final IModifierListener<T> pModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromValueA, pToValueA, pModifierListener, pEaseFunction);
		this.mFromValueB = pFromValueB;
		this.mValueSpanB = pToValueB - pFromValueB;
	}

	protected BaseDoubleValueSpanModifier(final BaseDoubleValueSpanModifier<T> pModifier) {
		super(pModifier);
		this.mFromValueB = pModifier.mFromValueB;
		this.mValueSpanB = pModifier.mValueSpanB;
	}

	@Override
	protected void onSetInitialValue(final T pItem, final float pValueA) {
		this.onSetInitialValues(pItem, pValueA, this.mFromValueB);
	}

	@Override
	protected void onSetValue(final T pItem, final float pPercentageDone, final float pValueA) {
		this.onSetValues(pItem, pPercentageDone, pValueA, this.mFromValueB + this.mValueSpanB * pPercentageDone);
	}

	protected void onSetInitialValues(final T pItem, final float pValueA, final float pValueB) {
		this.onSetValues(pItem, 0, pValueA, pValueB);
	}

	protected abstract void onSetValues(T pItem, float pPercentageDone, float pValueA, float pValueB);
}
