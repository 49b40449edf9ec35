/*
 * Holds the per-step increments for position, rotation and size, a step counter and the timer
 * handler of a card-dealing animation, so a timer callback can read them between ticks. All
 * numbers start at zero and the handler at null until set.
 */
package de.zalvania.xtreme.android.ui.util;

import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * Zusätzliche Daten beim Austeilen für den Animationshandler
 */
public class HilfsKlasseAusteilen {
	/**
	 * Per-tick deltas. The class does no arithmetic itself; callers apply them.
	 */
	private float kartenXschrittFuerAnim;
	private float kartenYschrittFuerAnim;
	private float kartenRotationSchrittFuerAnim;
	private float kartenGroesseSchrittFuerAnim;	
	/**
	 * Step counter whose meaning and bounds are set by the caller.
	 */
	private int animZaehler;
	private TimerHandler timeHandler;
	
	public float getKartenXschrittFuerAnim() {
		return kartenXschrittFuerAnim;
	}
	public void setKartenXschrittFuerAnim(float kartenXschrittFuerAnim) {
		this.kartenXschrittFuerAnim = kartenXschrittFuerAnim;
	}
	public float getKartenYschrittFuerAnim() {
		return kartenYschrittFuerAnim;
	}
	public void setKartenYschrittFuerAnim(float kartenYschrittFuerAnim) {
		this.kartenYschrittFuerAnim = kartenYschrittFuerAnim;
	}
	public float getKartenRotationSchrittFuerAnim() {
		return kartenRotationSchrittFuerAnim;
	}
	public void setKartenRotationSchrittFuerAnim(float kartenRotationSchrittFuerAnim) {
		this.kartenRotationSchrittFuerAnim = kartenRotationSchrittFuerAnim;
	}
	public float getKartenGroesseSchrittFuerAnim() {
		return kartenGroesseSchrittFuerAnim;
	}
	public void setKartenGroesseSchrittFuerAnim(float kartenGroesseSchrittFuerAnim) {
		this.kartenGroesseSchrittFuerAnim = kartenGroesseSchrittFuerAnim;
	}
	public int getAnimZaehler() {
		return animZaehler;
	}
	public void setAnimZaehler(int animZaehler) {
		this.animZaehler = animZaehler;
	}
	public TimerHandler getTimeHandler() {
		return timeHandler;
	}
	public void setTimeHandler(TimerHandler timeHandler) {
		this.timeHandler = timeHandler;
	}
	
	
}
