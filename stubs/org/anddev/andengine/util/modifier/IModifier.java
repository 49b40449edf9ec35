// Stand-in for AndEngine (GLES1), org.anddev.andengine.util.modifier.IModifier: written from the project's callers.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {

	/** Schreitet um pSecondsElapsed fort; liefert die verbrauchte Zeit. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	float getDuration();

	void addModifierListener(IModifierListener<T> pModifierListener);

	boolean removeModifierListener(IModifierListener<T> pModifierListener);

	IModifier<T> deepCopy();

	public static interface IModifierListener<T> {

		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
