/*
 * Extends AndEngine's two-value span modifier to interpolate six floats at once. The superclass
 * tweens A and B, while this class stores a start value and a span for C through F. On each update
 * it works out each value as from + span × progress, using the same progress value the superclass
 * uses for A and B. It then hands all six to the subclass's eight-argument hooks, which apply them
 * to the item.
 */
package de.zalvania.xtreme.android.ui.util;

import org.anddev.andengine.util.modifier.BaseDoubleValueSpanModifier;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseHexValueSpanModifier<T> extends BaseDoubleValueSpanModifier<T> {

    /**
     * Start values and spans for the four extra channels; they are final, so the range cannot
     * change after construction.
     */
    private final float mFromValueC;
    private final float mValueSpanC;

    private final float mFromValueD;
    private final float mValueSpanD;

    private final float mFromValueE;
    private final float mValueSpanE;

    private final float mFromValueF;
    private final float mValueSpanF;

    // ===========================================================
    // Constructors
    // ===========================================================

    public BaseHexValueSpanModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB,
                                    final float pFromValueC, final float pToValueC,
                                    final float pFromValueD, final float pToValueD,
                                    final float pFromValueE, final float pToValueE,
                                    final float pFromValueF, final float pToValueF,
                                    final IEaseFunction pEaseFunction) {
        // Variant without a listener, forwarding null for it.
        this(pDuration, pFromValueA, pToValueA, pFromValueB, pToValueB,
                pFromValueC, pToValueC,
                pFromValueD, pToValueD,
                pFromValueE, pToValueE,
                pFromValueF, pToValueF,
                null, pEaseFunction);
    }

    public BaseHexValueSpanModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB,
                                    final float pFromValueC, final float pToValueC,
                                    final float pFromValueD, final float pToValueD,
                                    final float pFromValueE, final float pToValueE,
                                    final float pFromValueF, final float pToValueF,
                                    final IModifier.IModifierListener<T> pModifierListener,
                                    final IEaseFunction pEaseFunction) {
        // Duration, A, B, listener and easing are handled by the superclass.
        super(pDuration, pFromValueA, pToValueA, pFromValueB, pToValueB, pModifierListener, pEaseFunction);

        this.mFromValueC = pFromValueC;
        // Each span is to − from; going from 10 to 40 gives span 30, so progress 0.5 yields 10 +
        // 15 = 25.
        this.mValueSpanC = pToValueC - this.mFromValueC;

        this.mFromValueD = pFromValueD;
        this.mValueSpanD = pToValueD - this.mFromValueD;

        this.mFromValueE = pFromValueE;
        this.mValueSpanE = pToValueE - this.mFromValueE;

        this.mFromValueF = pFromValueF;
        this.mValueSpanF = pToValueF - this.mFromValueF;
    }

    /**
     * Copies the stored starts and spans rather than the end values, which yields the same
     * interpolation.
     */
    protected BaseHexValueSpanModifier(final BaseHexValueSpanModifier<T> pBaseDoubleValueSpanModifier) {
        super(pBaseDoubleValueSpanModifier);

        this.mFromValueC = pBaseDoubleValueSpanModifier.mFromValueC;
        this.mValueSpanC = pBaseDoubleValueSpanModifier.mValueSpanC;

        this.mFromValueD = pBaseDoubleValueSpanModifier.mFromValueD;
        this.mValueSpanD = pBaseDoubleValueSpanModifier.mValueSpanD;

        this.mFromValueE = pBaseDoubleValueSpanModifier.mFromValueE;
        this.mValueSpanE = pBaseDoubleValueSpanModifier.mValueSpanE;

        this.mFromValueF = pBaseDoubleValueSpanModifier.mFromValueF;
        this.mValueSpanF = pBaseDoubleValueSpanModifier.mValueSpanF;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onSetInitialValues(final T pItem, final float pValueA, final float pValueB) {
        // At the start, C to F are passed at their from values, alongside the superclass's
        // starting A and B.
        this.onSetInitialValues(pItem, pValueA, pValueB, this.mFromValueC, this.mFromValueD, this.mFromValueE, this.mFromValueF);
    }

    @Override
    protected void onSetValues(final T pItem, final float pPercentageDone, final float pValueA, final float pValueB) {
        // Uses the progress value the superclass uses for A and B, so all six values follow one
        // easing curve.
        this.onSetValues(pItem, pPercentageDone, pValueA, pValueB, this.mFromValueC + this.mValueSpanC * pPercentageDone,
                this.mFromValueD + this.mValueSpanD * pPercentageDone,
                this.mFromValueE + this.mValueSpanE * pPercentageDone,
                this.mFromValueF + this.mValueSpanF * pPercentageDone);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    protected abstract void onSetInitialValues(T pItem, float pA, float pB, float pC, float pD, float pE, float pF);

    /**
     * Called on every update with the progress value and the six current values.
     */
    protected abstract void onSetValues(T pItem, float pPercentageDone, float pA, float pB, float pC, float pD, float pE, float pF);
}
