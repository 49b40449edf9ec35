// Stand-in for AndEngine (GLES1), org.anddev.andengine.util.modifier.BaseModifier: written from the project's callers.
package org.anddev.andengine.util.modifier;

import java.util.ArrayList;

/**
 * AndEngine's class also keeps a remove-when-finished flag, on by default; this stub has none.
 */
public abstract class BaseModifier<T> implements IModifier<T> {

	protected final float mDuration;
	protected float mSecondsElapsed;
	protected boolean mStarted;
	protected boolean mFinished;
	private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();

	public BaseModifier(final float pDuration, final IModifierListener<T> pModifierListener) {
		this.mDuration = pDuration;
		if (pModifierListener != null) {
			this.mModifierListeners.add(pModifierListener);
		}
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onManagedInitialize(pItem);
			for (final IModifierListener<T> l : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
				l.onModifierStarted(this, pItem);
			}
		}
		final float used = this.onManagedUpdate(pSecondsElapsed, pItem);
		if (this.mFinished) {
			for (final IModifierListener<T> l : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
				l.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	protected void onManagedInitialize(final T pItem) {
	}

	/** Schritt ueber die feste Dauer; setzt mFinished und liefert die verbrauchte Zeit. */
	protected float onManagedUpdate(final float pSecondsElapsed, final T pItem) {
		final float rest = this.mDuration - this.mSecondsElapsed;
		final float used;
		if (pSecondsElapsed >= rest) {
			used = rest;
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
		} else {
			used = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
		}
		this.onManagedStep(pItem);
		return used;
	}

	protected void onManagedStep(final T pItem) {
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
		this.mSecondsElapsed = 0;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	@Override
	public void addModifierListener(final IModifierListener<T> pModifierListener) {
		this.mModifierListeners.add(pModifierListener);
	}

	@Override
	public boolean removeModifierListener(final IModifierListener<T> pModifierListener) {
		return this.mModifierListeners.remove(pModifierListener);
	}
}
