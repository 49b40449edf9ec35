// Stand-in for AndEngine (GLES1), org.anddev.andengine.util.modifier.BaseSingleValueSpanModifier: written from the project's callers.
package org.anddev.andengine.util.modifier;

import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseSingleValueSpanModifier<T> extends BaseModifier<T> {

	private final float mFromValue;
	private final float mValueSpan;
	private final IEaseFunction mEaseFunction;

	public BaseSingleValueSpanModifier(final float pDuration, final float pFromValue, final float pToValue, final IModifierListener<T> pModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pModifierListener);
		this.mFromValue = pFromValue;
		this.mValueSpan = pToValue - pFromValue;
		this.mEaseFunction = pEaseFunction;
	}

	protected BaseSingleValueSpanModifier(final BaseSingleValueSpanModifier<T> pModifier) {
		super(pModifier.mDuration, null);
		this.mFromValue = pModifier.mFromValue;
		this.mValueSpan = pModifier.mValueSpan;
		this.mEaseFunction = pModifier.mEaseFunction;
	}

	@Override
	protected void onManagedInitialize(final T pItem) {
		this.onSetInitialValue(pItem, this.mFromValue);
	}

	@Override
	protected void onManagedStep(final T pItem) {
		final float p = this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		this.onSetValue(pItem, p, this.mFromValue + this.mValueSpan * p);
	}

	/**
	 * The default body here calls onSetValue at 0 percent; in AndEngine this method is abstract.
	 */
	protected void onSetInitialValue(final T pItem, final float pValue) {
		this.onSetValue(pItem, 0, pValue);
	}

	protected abstract void onSetValue(T pItem, float pPercentageDone, float pValue);
}
