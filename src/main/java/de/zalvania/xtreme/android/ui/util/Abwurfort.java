/*
 * Lays out the cards of one discard spot as a fan and tests touch points against its rectangle.
 * The constructors fix the rectangle from a left x, a width, a top y and a scale, taking the
 * height as scale × 128. Each layout method centres an 85-wide card box on that rectangle and
 * spreads the cards by a fixed angle step around zero. It then sets position, size, visibility and
 * rotation on each Karte. When clack is set and the active card lies in this spot, the layouts
 * switch to full size, a 15° step and a 100-pixel lift. Two methods read the shared UIContext to
 * tilt the fan toward the seat of the player who owns the spot.
 */
package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.phase.Legevariante;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Line;

public class Abwurfort extends Ablagemoeglichkeit {
	
	/**
	 * Numeric tag set and read only through setCode and getCode; nothing in this class interprets
	 * it.
	 */
	private int code;

	public Abwurfort() {
		super();
	}
	
	/**
	 * Builds an empty spot with xRechts = xL + b and yUnten = y + s·128, so y = 300 and s = 0.5
	 * give a spot from 300 to 364; neueKarten starts as a separate empty list.
	 */
	public Abwurfort(float xL, float b, float y, float s, Legevariante lVariante){
		xLinks = xL;
		xRechts = xLinks+b;
		yOben = y;
		yUnten = y+s*128f;
		scale = s;
		legevariante = lVariante;
		original = new ArrayList<Karte>();
		neueKarten = (ArrayList<Karte>) original.clone();
	}
	
	/**
	 * Same geometry as the empty constructor, but temp becomes original by reference; neueKarten
	 * is a shallow ArrayList clone, so adding or removing there leaves original's list unchanged
	 * while both hold the same Karte objects.
	 */
	public Abwurfort(ArrayList<Karte> temp, float xL, float b, float y, float s, Legevariante lVariante){
		xLinks = xL;
		xRechts = xLinks+b;
		yOben = y;
		yUnten = y+s*128f;
		scale = s;
		legevariante = lVariante;
		original = temp;
		neueKarten = (ArrayList<Karte>) original.clone();
	}	
	
	@Override
	/**
	 * Setzt die Positionen der uebergebenen Karten innerhalb dieses Ablageorts.
	 * 
	 * 
	 */
	public void setKartenPositionen(boolean clack, Karte ak) {
		// Passes this spot's own list, so the clack test inside checks ak against the same cards
		// it lays out.
		setKartenPositionen(getKarten(), clack, ak);
	}	
	
	/**
	 * Fans karten around the spot's centre without touching z order. The angle step and scale
	 * default to 10° and the spot's scale, and become 15° and 1 when clack is set and ak is in
	 * getKarten(), the spot's own list rather than the argument.
	 */
	public void setKartenPositionen(ArrayList<Karte> karten, boolean clack, Karte ak) {
		float a = 10f;
		float s = scale;
		
		if (clack && getKarten().contains(ak)) {
			a = 15f;
			s = 1f;
		} 
		
		// The two subtractions add up to 85/2 for any s, so x is always the centre minus 42.5;
		// xLinks 100 with width 200 gives 157.5.
		float xAuslagen = ((xRechts-xLinks)/2+xLinks)-(s*85f)/2 ;
		xAuslagen -= (1-s)*85f/2;
		
		float yAuslagen = this.yOben;
		// Lifts y by half the height lost to scaling, so s = 0.5 lifts it by 32.
		yAuslagen -= (1-s)*128f/2;	
		float winkel = 0;
		// Starts the fan so it is symmetric around 0, with size()/2 as integer division: 3 cards
		// at step 10 give −10, 0, 10, and 4 cards start at 5 − 20 = −15, giving −15, −5, 5, 15.
		if (karten.size() % 2 == 0) {
			winkel += (a / 2);
		}
		
		winkel -= (karten.size()/2)*a;		
		
		if (clack && getKarten().contains(ak)) {
			yAuslagen -= 100;
		}		
				
		for (Karte tempKarte : karten) {
			tempKarte.setPosition(xAuslagen,yAuslagen); 			
			tempKarte.setGroesse(s);
			tempKarte.setSichtbar(true);
			tempKarte.getSprite().setVisible(true);	
			// The active card's pivot moves down by 40·s and the card moves up by 40·s below, so
			// its pivot lands on the same scene point as the others (y + 128) while the card
			// sticks out 40·s further along its own angle.
			if(tempKarte == ak) {
				tempKarte.setRotationsZentrum(42.5f,128+40*s);			
			} else {
				tempKarte.setRotationsZentrum(42.5f, 128);	
			}					
			tempKarte.setRotation(winkel);
			if(tempKarte == ak) {
				tempKarte.setPosition(xAuslagen,yAuslagen-40*s); 	
			}							
			winkel += a;
		}
	}
	
	/**
	 * Setzt die Positionen der uebergebenen Karten innerhalb dieses Ablageorts.
	 * 
	 * Setzt die z-Position.
	 * 
	 */
	public void setKartenPositionenAnim(ArrayList<Karte> karten, boolean clack, int zposi, boolean clackSprite, Karte ak) {
		// Uses a zero angle offset.
		setKartenPositionenAnim(karten, clack, zposi, clackSprite, 0, ak);
	}		
	
	/**
	 * Setzt die Positionen der uebergebenen Karten innerhalb dieses Ablageorts.
	 * 
	 * Setzt die z-Position.
	 * 
	 * Setzt Winkel Offset.
	 * 
	 */
	public void setKartenPositionenAnim(ArrayList<Karte> karten, boolean clack, int zposi, boolean clackSprite, float winkelOffset, Karte ak) {
		// Same layout as setKartenPositionen, but each card also gets a z index counting up by one
		// from zposi in list order, and the whole fan is turned by winkelOffset.
		float a = 10f;
		float s = scale;
		
		if (clack && getKarten().contains(ak)) {
			a = 15f;
			s = 1f;
		} 
		
		float xAuslagen = ((xRechts-xLinks)/2+xLinks)-(s*85f)/2 ;
		xAuslagen -= (1-s)*85f/2;
		
		float yAuslagen = this.yOben;
		yAuslagen -= (1-s)*128f/2;
		
		float winkel = winkelOffset;
		if (karten.size() % 2 == 0) {
			winkel += (a / 2);
		}
		
		winkel -= (karten.size()/2)*a;
		
		if (clack && getKarten().contains(ak)) {
			yAuslagen -= 100;
			// A clacked layout ignores the caller's zposi and numbers the cards from 1000 upward.
			zposi = 1000;
		}
		
		for (Karte tempKarte : karten) {
			tempKarte.setPosition(xAuslagen,yAuslagen); 
			tempKarte.setGroesse(s);
			tempKarte.setZIndex(zposi);	
			tempKarte.setSichtbar(true);
			if(tempKarte == ak) {
				tempKarte.setRotationsZentrum(42.5f,128+40*s);
				// Only the active card's sprite visibility follows clackSprite; the other sprites
				// keep their current visibility.
				tempKarte.getSprite().setVisible(clackSprite);			
			} else {
				tempKarte.setRotationsZentrum(42.5f, 128);	
			}			
			tempKarte.setRotation(winkel);
			if(tempKarte == ak) {
				tempKarte.setPosition(xAuslagen,yAuslagen-40*s); 	
			}							
			winkel += a;		
			zposi++;
		}
	}
	
	/**
	 * Layout with caller-given scale, step and heights: yAuslagen for ordinary cards,
	 * yAuslagenSpieler as the active card's y, and yAuslagenSpielerWinkelAnpassen added to the
	 * active card's pivot y.
	 */
	public void setKartenPositionen(ArrayList<Karte> karten, float s, float a, float yAuslagen, float yAuslagenSpieler, float yAuslagenSpielerWinkelAnpassen, int zposi, Karte ak) {		
		float xAuslagen = ((xRechts-xLinks)/2+xLinks)-(s*85f)/2 ;
		xAuslagen -= (1-s)*85f/2;
		float winkel = 0;
		if (karten.size() % 2 == 0) {
			winkel += (a / 2);
		}
		
		winkel -= (karten.size()/2)*a;		
				
		for (Karte tempKarte : karten) {
			tempKarte.setPosition(xAuslagen,yAuslagen); 			
			tempKarte.setGroesse(s);
			tempKarte.setSichtbar(true);
			
			if(tempKarte == ak) {
				tempKarte.setRotationsZentrum(42.5f,128+yAuslagenSpielerWinkelAnpassen);
			} else {
				tempKarte.setRotationsZentrum(42.5f, 128);	
			}					
			tempKarte.setRotation(winkel);
			if(tempKarte == ak) {
				tempKarte.setPosition(xAuslagen,yAuslagenSpieler); 	
			}							
			winkel += a;
		}
	}
	
	/**
	 * Like the previous overload, but the fan is turned by winkelOffset and visibility goes
	 * through setSichtbarInit instead of setSichtbar.
	 */
	public void setKartenPositionenEinfachKlick(ArrayList<Karte> karten, float s, float a, float yAuslagen, float yAuslagenSpieler, float yAuslagenSpielerWinkelAnpassen, int zposi, float winkelOffset, Karte ak) {		
		float xAuslagen = ((xRechts-xLinks)/2+xLinks)-(s*85f)/2 ;
		xAuslagen -= (1-s)*85f/2;
		float winkel = winkelOffset;
		if (karten.size() % 2 == 0) {
			winkel += (a / 2);
		}
		
		winkel -= (karten.size()/2)*a;		
				
		for (Karte tempKarte : karten) {
			tempKarte.setPosition(xAuslagen,yAuslagen); 			
			tempKarte.setGroesse(s);
			tempKarte.setSichtbarInit(true);
			
			if(tempKarte == ak) {
				tempKarte.setRotationsZentrum(42.5f,128+yAuslagenSpielerWinkelAnpassen);
			} else {
				tempKarte.setRotationsZentrum(42.5f, 128);	
			}					
			tempKarte.setRotation(winkel);
			if(tempKarte == ak) {
				tempKarte.setPosition(xAuslagen,yAuslagenSpieler); 	
			}							
			winkel += a;
		}
	}	
	
	/**
	 * Full-size fan of this spot's cards with a 15° step, lifted by 100 and tilted toward the
	 * owner; it sets no z index and gives no card the active offset.
	 */
	public void setKartenPositionenGrossOhneAktiveOhneZIndex() {
		ArrayList<Karte> karten = getKarten();
		
		float s = 1f;
		
		float a = 15f;
		
		float xAuslagen = ((xRechts-xLinks)/2+xLinks)-(s*85f)/2 ;
		xAuslagen -= (1-s)*85f/2;
		
		float yAuslagen = this.yOben;
		yAuslagen -= (1-s)*128f/2;	
		
		// The owner is found by scanning each player's list in spielerAbwurf for an entry equal to
		// this spot. Index 1 in the player list turns the fan by +45° and index 3 by −45°; any
		// other index, or no owner, leaves 0. The inner break and the vorhanden flag end both
		// loops at the first match.
		float winkel = 0;
		
		//Winkel an die Position des Spielers anpassen, dem dieser Abwurf gehoert
		for(Spieler tempS: UIContext.context.getSpiel().getSpielerListe()) {
			ArrayList<Abwurfort> listA = UIContext.context.getSpielerAbwurf().get(tempS);
			boolean vorhanden = false;
			if (listA != null) {
				for(Abwurfort tempA: listA) {
					if (this.equals(tempA)) {
						vorhanden = true;
						
						int index = UIContext.context.getSpiel().getSpielerListe().indexOf(tempS);
	
						switch(index) {
						case 1:
							winkel += 45f;
							break;
						case 3:
							winkel -= 45f;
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
			
		if (karten.size() % 2 == 0) {
			winkel += (a / 2);
		}
		
		winkel -= (karten.size()/2)*a;
				
		yAuslagen -= 100;
		
		for (Karte tempKarte : karten) {
			tempKarte.setPosition(xAuslagen,yAuslagen); 
			tempKarte.setGroesse(s);
			tempKarte.setSichtbar(true);
			tempKarte.setRotationsZentrum(42.5f, 128);			
			tempKarte.setRotation(winkel);
			winkel += a;
		}
	}	
	
	/**
	 * Same layout as the variant without z index, but every card also goes to z 1000.
	 */
	public void setKartenPositionenGrossOhneAktive() {
		ArrayList<Karte> karten = getKarten();
		
		float s = 1f;
		
		float a = 15f;
		
		float xAuslagen = ((xRechts-xLinks)/2+xLinks)-(s*85f)/2 ;
		xAuslagen -= (1-s)*85f/2;
		
		float yAuslagen = this.yOben;
		yAuslagen -= (1-s)*128f/2;	
		
		float winkel = 0;
		
		//Winkel an die Position des Spielers anpassen, dem dieser Abwurf gehoert
		for(Spieler tempS: UIContext.context.getSpiel().getSpielerListe()) {
			ArrayList<Abwurfort> listA = UIContext.context.getSpielerAbwurf().get(tempS);
			boolean vorhanden = false;
			if (listA != null) {
				for(Abwurfort tempA: listA) {
					if (this.equals(tempA)) {
						vorhanden = true;
						
						int index = UIContext.context.getSpiel().getSpielerListe().indexOf(tempS);
	
						switch(index) {
						case 1:
							winkel += 45f;
							break;
						case 3:
							winkel -= 45f;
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
			
		if (karten.size() % 2 == 0) {
			winkel += (a / 2);
		}
		
		winkel -= (karten.size()/2)*a;
		
		yAuslagen -= 100;
		
		for (Karte tempKarte : karten) {
			tempKarte.setPosition(xAuslagen,yAuslagen); 
			tempKarte.setZIndex(1000);
			tempKarte.setGroesse(s);
			tempKarte.setSichtbar(true);
			tempKarte.setRotationsZentrum(42.5f, 128);			
			tempKarte.setRotation(winkel);
			winkel += a;
		}
		
		// New z indices only change the draw order once the group is re-sorted.
		UIContext.context.getSpGroup().sortChildren();
	}		
	
	/**
	 * Zeichnet die Linien dieses Ablageorts
	 */
	public void zeichneLinien() {
		
		//Rand 1 dicker
		Line oben = new Line(xLinks-1, yOben-1, xRechts+1, yOben-1);
		Line unten = new Line(xLinks-1, yUnten, xRechts+1, yUnten);
		Line links = new Line(xLinks-1, yOben-1, xLinks-1, yUnten);
		Line rechts = new Line(xRechts+1, yOben-1, xRechts+1, yUnten);
		
        oben.setColor(0, 5, 1.13f);
        unten.setColor(0, 5, 1.13f);
        links.setColor(0, 5, 1.13f);
        rechts.setColor(0, 5, 1.13f);
        // Each call attaches four new Line entities to the main scene, one pixel outside the spot
        // on the left, right and top and on yUnten at the bottom.
        UIContext.context.getmMainScene().attachChild(oben);
        UIContext.context.getmMainScene().attachChild(unten);
        UIContext.context.getmMainScene().attachChild(links);
        UIContext.context.getmMainScene().attachChild(rechts);
	}
	
	/**
	 * Prueft, ob der Punkt (x, y) innerhalb dieses Ablageorts liegt.
	 */
	@Override
	public boolean isInAblageort(float x, float y) {
		// The hit area runs from one card height above yOben down to yUnten, with every bound
		// exclusive; yOben 300 and scale 0.5 accept only y strictly between 236 and 364.
		float yUntenT = yOben-scale*128f;
		if (x > this.xLinks &&
				x < this.xRechts &&
				y > yUntenT &&
				y < this.yUnten) {
			return true;
		}
		return false;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}	
	

}
