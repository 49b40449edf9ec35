/*
 * Models one pile of cards, used by the game both as the draw pile and as the discard pile; the
 * top card is always the last element of karten. Cards leave from the end through zieheKarte and
 * arrive through legeKarte, and legeKarte and an animated zieheKarte keep only the top two cards
 * marked as in the scene. When the draw pile is down to its last card, zieheKarte refills it from
 * the discard pile and shuffles it with mischen. On a multiplayer server it then sends both piles
 * to the clients. Static helpers test a card or touch against the drop area, and getKarteBeruehrt
 * tests a touch against this pile's own position.
 */
package de.zalvania.xtreme;

import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.android.ui.util.UebergabeMehrspieler;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.util.Util;

import java.util.ArrayList;

import org.anddev.andengine.input.touch.TouchEvent;

public class Kartenstapel {
	
 /**
  * Cards in bottom-to-top order, with index size-1 as the top. setKarten and mischen replace this
  * list, so a list obtained earlier from getKarten can go stale.
  */
 private ArrayList<Karte> karten = new ArrayList<Karte>();
 private float x = 0f;
 private float y = 0f;
 /**
  * Applied to every card by setStapelPositionen; only the constructor sets it, because its setter
  * is private.
  */
 private boolean sichtbar = false;
 
 /**
  * Tests the point offset by (42.5, 64) from the card's position, the same point
  * setStapelPositionen uses as rotation centre.
  */
 public static boolean isInAblageReichweite(Karte karte) {
  float kartenX   = karte.getX();
  float kartenY   = karte.getY();
  float cardWidth  = 42.5f;
  float cardHeight = 64f;
  
  return isInAblage(kartenX + cardWidth,kartenY + cardHeight);
 }
 
 public static boolean isInAblageReichweiteEvent(TouchEvent evt) {
  
  return isInAblage(evt.getX(),evt.getY());
  
 }
 

/**
 * The bounds are strict. Horizontally the area runs from 10.625 inside the discard pile's left
 * edge to 10.625 inside the draw pile's right edge, so it spans both piles. Vertically it covers
 * the discard pile's height less 16 at each end.
 */
private static boolean isInAblage(float x, float y) {
  float ablageMinX = UIHelper.getAblagestapelX() + 10.625f;
  float ablageMinY = UIHelper.getAblagestapelY() + 16f;
  float ablageMaxX = UIHelper.getZiehstapelX() + Karte.CARD_WIDTH - 10.625f;
  float ablageMaxY = UIHelper.getAblagestapelY() + Karte.CARD_HEIGHT - 16f;
  
  if (x > ablageMinX && x < ablageMaxX && y > ablageMinY && y < ablageMaxY ) {   
    return true;
   }
  return false;
}
 
 public ArrayList<Karte> getKarten() {
  return karten;
 }
 
 public void setKarten(ArrayList<Karte> karten) {
  this.karten = karten;
 }

 public Karte zieheKarte() {
  return zieheKarte(true);
 }
 
 /**
  * Removes and returns the top card; the branch depends on the pile size and on whether this is
  * the game's draw pile.
  */
 public Karte zieheKarte(boolean createAnimation) {
  
  if (karten.size() > 2) {
   // Marks the card third from the top as in the scene before the top is removed, so both cards
   // visible afterwards are rendered. With ten cards, index 7 is marked and index 9 is returned,
   // leaving 8 and 7 on top.
   if(createAnimation) {
    karten.get(karten.size() - 3).setInScene(true);
    UIHelper.setAblageUndZiehstapelPositionen();
   	UIHelper.setZIndexAbZiehStapel(this);
   	UIContext.context.getSpGroup().sortChildren();
   }
	  
   return karten.remove(karten.size() - 1);
  } else if (this == UIContext.context.getSpiel().getZiehStapel() ) {
   
   //wenn nur noch 1 Karte auf dem Ziehstapel, dann Ablagestapel mischen und als neuen Ziehstapel verwenden
   if (karten.size() > 1) {
  	 // With two cards left, the draw pile simply gives up its top card and keeps one.
  	 return karten.remove(karten.size() - 1);
   } else {
     // The last card is taken first and the pile is refilled afterwards. On a multiplayer client
     // the pile is left empty here, because only the server rebuilds it.
     Karte returnKarte = karten.remove(karten.size() - 1);
	   
   if (!UIContext.context.isMultiplayer() || (UIContext.context.isMultiplayer() && UIContext.context.isServer()) ) {
     	   
    // The draw pile takes a copy of the whole discard pile, which is emptied and then refilled
    // with its old last five cards, so the discard top stays in place.
    karten = (ArrayList<Karte>) UIContext.context.getSpiel().getAblageStapel().getKarten().clone();
     UIContext.context.getSpiel().getAblageStapel().getKarten().clear();
     ArrayList<Karte> letzteKarten = new ArrayList<Karte>();
     for (int i = karten.size() - 5; i< karten.size();i++) {
      Karte obersteKarte = karten.get(i);
      UIContext.context.getSpiel().getAblageStapel().getKarten().add(obersteKarte); 
      letzteKarten.add(obersteKarte);
      
     }
     
     // die obersten 5 Karten vom ehemaligen Ablagestapel bleiben auf dem Ablagestapel
     for (Karte oberste5Karten : letzteKarten) {
      karten.remove(oberste5Karten);
     }
     
     // Aussetzen-Karten, die nirgends liegen, kommen wieder in den Ziehstapel
     for (Karte karte : Util.getAlleKarten()) {
      // Exact class match, so subclasses of Aussetzen are skipped. A card that is in neither pile,
      // in no Ablagemoeglichkeit and in no player's hand goes back into the draw pile before the
      // shuffle.
      if(karte.getClass() == Aussetzen.class) {
    	  if (! UIContext.context.getSpiel().getAblageStapel().getKarten().contains(karte) && !UIContext.context.getSpiel().getZiehStapel().getKarten().contains(karte)) {
    		  boolean inAnderenStapelKarten = false;
                 for (Ablagemoeglichkeit ablg : UIContext.context.getAblageorte()) {
                  if ( ablg.getKarten().contains(karte) ) {
                    inAnderenStapelKarten = true;
                    break;
                  }
                 }
                 if (! inAnderenStapelKarten) {
                  for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe()) {
                   if (spieler.getHandKarten().contains(karte)) {
                     inAnderenStapelKarten = true;
                     break;
                   }
                  }
                 }
            
					  if (! inAnderenStapelKarten) {
					    karten.add(karte);
					  }
				  }
      }
     }
     // Since this is the draw pile, getZiehStapel().getKarten() below already returns the shuffled
     // list.
     mischen();
	    
     // Resets every card of both piles, then marks only the top two of each as in the scene,
     // matching what legeKarte keeps.
     if (createAnimation) {
      for (Karte karte : UIContext.context.getSpiel().getZiehStapel().getKarten()) {
       karte.setInSceneInit(false);
       karte.sichtbar = false;
      }
      for (Karte karte : UIContext.context.getSpiel().getAblageStapel().getKarten()) {
       karte.setInSceneInit(false);
       karte.sichtbar = true;
      }
	      
      this.karten.get(karten.size() - 1).setInScene(true);
      this.karten.get(karten.size() - 2).setInScene(true);
      UIContext.context.getSpiel().getAblageStapel().getKarten().get(UIContext.context.getSpiel().getAblageStapel().getKarten().size() - 1).setInScene(true);
      UIContext.context.getSpiel().getAblageStapel().getKarten().get(UIContext.context.getSpiel().getAblageStapel().getKarten().size() - 2).setInScene(true);
      UIHelper.setZIndexAbZiehStapel(this);
      UIContext.context.getSpGroup().sortChildren();
     }
     
     UIHelper.setAblageUndZiehstapelPositionen();
	    
     // nur der Server sendet die neu gemischten Stapel
     if (UIContext.context.isMultiplayer() && UIContext.context.isServer()) {
      // Clients receive both rebuilt piles under the command KARTENMISCHEN, with the first listed
      // player's client ID sent as the device ID.
      UebergabeMehrspieler uebergabe = new UebergabeMehrspieler();
      uebergabe.setBefehl("KARTENMISCHEN");
      uebergabe.setKarten1(UIContext.context.getSpiel().getAblageStapel().getKarten());
      uebergabe.setKarten2(UIContext.context.getSpiel().getZiehStapel().getKarten());
      uebergabe.setSpielID(UIContext.context.getSpielID());
      uebergabe.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
      
      UIContext.context.getGameObject().serverSenden(uebergabe);
     }
     
   }
   
   // The card taken before the refill, so the caller still gets a card.
   return returnKarte; 
   
  }
 } else {
  
  // Any other pile returns null when empty instead of throwing.
  if (karten.size() > 0) {
   return karten.remove(karten.size() - 1);   
  } else return null;
 }
}
 
 public Karte zeigeObersteKarte() {
  if (getAnzahlKarten() > 0 ) {
   return karten.get(karten.size() - 1);
  } else return null;
 }
 
 /**
  * Adds the card on top and takes every card below the top two out of the scene; with five cards,
  * indices 0 to 2 are hidden.
  */
 public void legeKarte(Karte karte) {
  karten.add(karte);
  if (karten.size() > 2) {
  	for (int i = 0; i<karten.size()-2;i++) {
  	 karten.get(i).setInScene(false);
  	}
    }
  }
 
 public int getAnzahlKarten() {
  return karten.size();
 }
 
 public boolean isSichtbar() {
  return sichtbar;
}

private void setSichtbar(boolean sichtbar) {
  this.sichtbar = sichtbar;
}

public void leeren() {
  karten.clear();
 }

 public float getX() {
  return x;
 }

 public void setX(float x) {
  this.x = x;
 }

 public float getY() {
  return y;
 }

 public void setY(float y) {
  this.y = y;
 }

 public Kartenstapel(float x, float y, boolean sichtbar) {
     this.setX(x);
     this.setY(y);
     this.setSichtbar(sichtbar);
  }

 /**
  * Moves the card at a random index from Util.getZufallszahl(0, count) into a new list until the
  * pile is empty. The old list ends empty and the new one replaces karten.
  */
 public void mischen() {
  
  ArrayList<Karte> neuSortiert = new ArrayList<Karte>();
  
  while (this.getAnzahlKarten() > 0) {
   int zufallszahl = Util.getZufallszahl(0,getAnzahlKarten());
   neuSortiert.add(this.karten.get(zufallszahl));
   karten.remove(zufallszahl);
  }
  this.karten = neuSortiert;
  
 }
 
 /**
  * Stacks every card on the pile position with z-index rising from 1 in list order, so the top
  * card is drawn last. Each card is straightened, scaled to 0.75 and given the pile's visibility.
  */
 public void setStapelPositionen() {
  int zIndex = 1;
  for (Karte karte : karten) {
   karte.setPosition(this.x, this.y);
   karte.setZIndex(zIndex++);
   karte.setRotationsZentrum(42.5f,64f);
   karte.setRotation(0);
   karte.setGroesse(0.75f);
   karte.setSichtbar(sichtbar);
  }
 }

 /**
  * Only the top card can be hit. The box starts 10.625 and 16 from the pile origin and measures
  * 63.75 by 96, matching a card scaled by 0.75 about (42.5, 64): 42.5 × 0.25 = 10.625, 64 × 0.25 =
  * 16, and 85 × 0.75 = 63.75. Bounds are inclusive; a miss or an empty pile gives null.
  */
 public Karte getKarteBeruehrt(TouchEvent evt) {
	  float linkeKante = x + 10.625f;
  float untereKante = y + 16f;
  
  if (evt.getX() >= linkeKante && evt.getX() <= linkeKante + 63.75f &&
   evt.getY() >= untereKante && evt.getY() <= untereKante + 96 ) { 
  	  return this.zeigeObersteKarte();
  }
  return null;
 }
 
}
