// Stand-in for AndEngine (GLES1), org.anddev.andengine.util.modifier.ease.IEaseFunction: written from the project's callers.
package org.anddev.andengine.util.modifier.ease;

/**
 * Zero duration gives 1 here, while AndEngine's linear ease divides without this check.
 */
public interface IEaseFunction {

	/** Linearer Verlauf. */
	IEaseFunction DEFAULT = (pSecondsElapsed, pDuration) -> pDuration == 0 ? 1 : pSecondsElapsed / pDuration;

	/** Anteil 0..1 des Verlaufs nach pSecondsElapsed von pDuration. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
