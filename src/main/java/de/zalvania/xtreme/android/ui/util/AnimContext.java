/*
 * Runs the fan-in animation for the big discard spot taken from UIContext and cleans up when it
 * ends. The constructor works out a start angle from the spot's owner in the same way as
 * Abwurfort, builds a FaecherModifier with it and registers it on the main scene. When the
 * animation finishes, the listener removes from the hand (Ablageort 0) each card whose code
 * matches one in the spot. It then lays the hand out again, restacks the spot, re-sorts the sprite
 * group and removes this object from the activity's animationen list.
 */
package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.XTreme10UIActivity;
import de.zalvania.xtreme.karten.Karte;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public class AnimContext {
	
	public AnimContext(final XTreme10UIActivity uIActivity) {
		// Field initializers run before this body, so tempAbwurf already holds the big discard
		// spot; index is its position in getAblageorte times 50, or −50 if it is not listed.
		int index = UIContext.context.getAblageorte().indexOf(tempAbwurf)*50;
		
		for(Spieler tempS: UIContext.context.getSpiel().getSpielerListe()) {
			ArrayList<Abwurfort> listA = UIContext.context.getSpielerAbwurf().get(tempS);
			boolean vorhanden = false;
			if (listA != null) {
				for(Abwurfort tempA: listA) {
					if (tempAbwurf.equals(tempA)) {
						vorhanden = true;
						
						int indexS = UIContext.context.getSpiel().getSpielerListe().indexOf(tempS);
						switch(indexS) {
						case 1:
							startDrehen += 45f;
							break;
						case 3:
							startDrehen -= 45f;
							break;
						}						
						
						break;
					}
				}
				
				if(vorhanden) {
					break;
				}
			}
		}
		
		FaecherModifier enterModifier = new FaecherModifier(0.3f, 1, 0.65f, 15f, 10f, 40f, 0f, startDrehen, 0f,tempAbwurf.yOben-100, tempAbwurf.yOben-22.400002f, startY-40f, tempAbwurf.yOben-22.400002f);
		enterModifier.index = index;
        enterModifier.abwurf = tempAbwurf;
        
        selbst = this;
        
	    enterModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

	    	  @Override
	    	  public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

	    	  }
	    	  
	    	  public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) { 
	    		  for (Karte tempK : tempAbwurf.getKarten()) {
    				//Sicherung  			
	    			  for (Karte zuEntfernend : UIContext.context.getAblageorte().get(0).getKarten()) {
	    				  if (tempK.getCode() == zuEntfernend.getCode()) {
	    					  // Removing by index and breaking at once stops the for-each from
	    					  // going on over a changed list, which would throw
	    					  // ConcurrentModificationException.
	    					  UIContext.context.getAblageorte().get(0).getKarten().remove(UIContext.context.getAblageorte().get(0).getKarten().indexOf(zuEntfernend));
	    					  ZalvaniaLog.v("XTREMEAPP", "Handkarten AnlegenFehler aufgetreten - Wurde korrigiert!");
	    					  break;
	    				  }
	    			  }

    				  
    			  }
	    		  UIHelper.setHandPositionen((Ablageort) UIContext.context.getAblageorte().get(0), null);    		
	    		  UIHelper.setZIndexStapel(tempAbwurf);
	    		  UIContext.context.getSpGroup().sortChildren();
	    		  uIActivity.animationen.remove(selbst);

	    	  } 

	    	});
		
		UIContext.context.getmMainScene().registerEntityModifier(enterModifier);		
	}
	
	public AnimContext selbst;
	public float startDrehen = 0;
	public float startY;
	public Abwurfort tempAbwurf = UIContext.context.getGrosserAbwurf();
}
