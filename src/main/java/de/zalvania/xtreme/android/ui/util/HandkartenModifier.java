/*
 * Runs an andengine timed modifier over three values and, instead of changing the entity it is
 * attached to, lays out all cards of one Ablageort again on every step. Callers must set ablage,
 * and aktiveKarte if needed, before the modifier starts, since both value callbacks dereference
 * ablage. Value A is passed as the start coordinate, A plus C as the end coordinate, and B as the
 * third argument to setKartenPositionen.
 */
package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.karten.Karte;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.TripleValueSpanEntityModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Animiert die Positionen der Handkarten einer Ablage
 */
public class HandkartenModifier extends TripleValueSpanEntityModifier {

	// TODO Darf als Klassen Variable verwendet werden?
	public Karte aktiveKarte;
	
	public Ablageort ablage;		

	   public HandkartenModifier(final float pDuration, final float pFromValue1, final float pFromValue2, final float pFromValue3, final float pToValue1, final float pToValue2, final float pToValue3) {
	       // The shorter constructors default the listener to null and the easing to
	       // IEaseFunction.DEFAULT.
	       this(pDuration, pFromValue1, pFromValue2, pFromValue3, pToValue1, pToValue2, pToValue3, null, IEaseFunction.DEFAULT);
	   }
	   
	   public HandkartenModifier(final float pDuration, final float pFromValue1, final float pFromValue2, final float pFromValue3, final float pToValue1, final float pToValue2, final float pToValue3, final IEaseFunction pEaseFunction) {
	       this(pDuration, pFromValue1, pFromValue2, pFromValue3, pToValue1, pToValue2, pToValue3, null, pEaseFunction);
	   }

	   public HandkartenModifier(final float pDuration, final float pFromValue1, final float pFromValue2, final float pFromValue3, final float pToValue1, final float pToValue2, final float pToValue3, final IEntityModifierListener pEntityModifierListener) {
	       this(pDuration, pFromValue1, pFromValue2, pFromValue3, pToValue1, pToValue2, pToValue3, pEntityModifierListener, IEaseFunction.DEFAULT);
	   }

	   public HandkartenModifier(final float pDuration, final float pFromValue1, final float pFromValue2, final float pFromValue3, final float pToValue1, final float pToValue2, final float pToValue3, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
	       super(pDuration, pFromValue1, pFromValue2, pFromValue3, pToValue1, pToValue2, pToValue3, pEntityModifierListener, pEaseFunction);
	   }

	   /**
	    * Copy constructor used by deepCopy. It hands only the span state to the superclass, so
	    * ablage and aktiveKarte are null in the copy and must be set again.
	    */
	   protected HandkartenModifier(final HandkartenModifier pCSVEM) {
	       super(pCSVEM);
	   }

	   @Override
	   public HandkartenModifier deepCopy() {
	       return new HandkartenModifier(this);
	   }

	   @Override
	   protected void onSetInitialValues(final IEntity pEntity, final float pValueA, final float pValueB, final float pValueC) {

		   // Receives the from-values: A=100, B=50, C=300 lay the cards out between 100 and 400,
		   // with 50 as the third argument.
		   ablage.setKartenPositionen(ablage.getKarten(), pValueA, pValueA+pValueC, pValueB, this.aktiveKarte);
		   
	   }

	   @Override
	   protected void onSetValues(final IEntity pEntity, final float pPercentageDone, final float pValueA, final float pValueB, final float pValueC) {
		   	
	       // Called on each update with the eased, interpolated values, so the whole hand is laid
	       // out again per step with the same span rule as at the start.
	       ablage.setKartenPositionen(ablage.getKarten(), pValueA, pValueA+pValueC, pValueB, this.aktiveKarte);
			
	   }
	
	
}
