/*
 * Animates the fanning out of an Abwurfort's cards: the base class eases six value pairs over
 * pDuration, and each step hands the current values, with index and aktiveKarte, to the Abwurfort,
 * which lays out its cards. The entity the modifier runs on is never changed. abwurf must be set
 * before the first values are applied, or that call fails on null.
 */
package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.karten.Karte;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Animiert das Auffaechern der Karten eines Abwurforts.
 * 
 * Werte: A = Groesse, B = Winkel zwischen den Karten, C = Anhebung des Drehpunkts der aktiven Karte,
 * D = Winkel-Offset, E = y-Position der Karten, F = y-Position der aktiven Karte.
 */
public class FaecherModifier extends BaseHexValueSpanModifier<IEntity> implements IEntityModifier {

	public Abwurfort abwurf;

	public Karte aktiveKarte;

	/** z-Position der Karten */
	public int index;

	public FaecherModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB,
			final float pFromValueC, final float pToValueC, final float pFromValueD, final float pToValueD,
			final float pFromValueE, final float pToValueE, final float pFromValueF, final float pToValueF) {
		super(pDuration, pFromValueA, pToValueA, pFromValueB, pToValueB, pFromValueC, pToValueC, pFromValueD, pToValueD,
				pFromValueE, pToValueE, pFromValueF, pToValueF, IEaseFunction.DEFAULT);
	}

	/**
	 * Copies the three public fields as well, so a deepCopy positions the same Abwurfort with the
	 * same active card and z index.
	 */
	protected FaecherModifier(final FaecherModifier pFaecherModifier) {
		super(pFaecherModifier);
		this.abwurf = pFaecherModifier.abwurf;
		this.aktiveKarte = pFaecherModifier.aktiveKarte;
		this.index = pFaecherModifier.index;
	}

	@Override
	public FaecherModifier deepCopy() {
		return new FaecherModifier(this);
	}

	@Override
	protected void onSetInitialValues(final IEntity pEntity, final float pValueA, final float pValueB, final float pValueC, final float pValueD, final float pValueE, final float pValueF) {
		// The start state is laid out by the same code as every later step, with 0 as progress.
		onSetValues(pEntity, 0, pValueA, pValueB, pValueC, pValueD, pValueE, pValueF);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentageDone, final float pValueA, final float pValueB, final float pValueC, final float pValueD, final float pValueE, final float pValueF) {
		// The arguments do not follow letter order: A and B come first, then E and F, then C,
		// index, D and the active card.
		abwurf.setKartenPositionenEinfachKlick(abwurf.getKarten(), pValueA, pValueB, pValueE, pValueF, pValueC, index, pValueD, aktiveKarte);
	}
}
