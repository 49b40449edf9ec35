/*
 * Drop zone that lays cards out in one horizontal row. When the cards fit they are centred with
 * fixed gaps; when they don't, they are squeezed into overlapping positions. The constructor turns
 * a left edge, a width, a top and a scale into the zone rectangle. The layout methods use
 * isGenugPlatz to pick the mode, then place, lift and scale each card. getKarteBeruehrt maps a
 * touch back to the card that is latest in the list.
 */
package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.phase.Legevariante;

import java.util.ArrayList;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Ablageort extends Ablagemoeglichkeit {


    /**
     * Background sprite for the zone, placed by zeichneLinien and hidden by versteckeLinien.
     */
    Sprite sprite;

    public Ablageort(Sprite sprite, float xLeft, float imgWidth, float posY, float size, Legevariante variante) {
        this(sprite, null, xLeft, imgWidth, posY, size, variante);
    }

    /**
     * Leaves the bounds at zero and both lists null until setKarten is called.
     */
    public Ablageort() {

    }

    public Ablageort(Sprite sprite, ArrayList<Karte> karten, float xLeft, float imgWidth, float posY, float size, Legevariante variante) {
        this.sprite = sprite;

        this.xLinks = xLeft;
        this.xRechts = xLeft + imgWidth;

        this.yOben = posY;
        // Card height is 128 unscaled, so the zone is exactly one scaled card tall.
        this.yUnten = posY+128*size;

        this.scale = size;

        this.legevariante = variante;

    	// Only a zone created without cards places its sprite. A given list is copied, so later
    	// additions to or removals from the caller's list do not change this zone.
    	if (karten != null) {
      		this.original = (ArrayList<Karte>)karten.clone();
    	} else {
    		zeichneLinien();
    		this.original = new ArrayList<Karte>();
    	}
        this.neueKarten = (ArrayList<Karte>)this.original.clone();
  	}

    /**
     * Replaces only the committed list; neueKarten keeps its old content until resetKarten.
     */
    public void initNeueRundeHand(ArrayList<Karte> karten) {
        this.original = (ArrayList<Karte>)karten.clone();
    }

   	/**
   	 * Checks n cards of width 85*scale plus n-1 gaps of 20*scale against the zone width. At scale
   	 * 1 and width 500, four cards need 400 and fit, while five need 505 and do not. With zero
   	 * cards the sum is negative, so the result is true.
   	 */
   	public boolean isGenugPlatz(int anzahl) {

   		float ablageGesamtbreite = xRechts - xLinks;

   		if (anzahl * (85 * scale) + (anzahl - 1) * (20*scale) <=ablageGesamtbreite) {
   			return true;
   		}
   		return false;
   	}

    public void setKartenPositionenNeu(Karte aktiveKarte) {
        setKartenPositionen(this.getNeueKarten(),aktiveKarte);
    }

    /**
     * stapelNeu is ignored and the committed list is always laid out; setKartenPositionenNeu lays
     * out the working list instead.
     */
    @Override
    public void setKartenPositionen(boolean stapelNeu, Karte aktiveKarte) {
        setKartenPositionen(this.getKarten(), aktiveKarte);
    }

    public void setKartenPositionen(ArrayList<Karte> karten, Karte aktiveKarte)  {

        if (karten.size() > 0)
        {
            float ablageOrtLinks, ablageOrtRechts, ablageOrtUnten;

            ablageOrtLinks = this.xLinks;
            ablageOrtRechts =  this.xRechts;
            ablageOrtUnten = this.yOben;


            float childWidth = 85;
            float parentWidth = 85;
            float xOFF = ablageOrtLinks;

            float childHeight = 128;
            float parentHeight = 128;
            float yOFF = ablageOrtUnten;
            float yOFF2 = 40*this.scale;

            // Cards are scaled about their centre, so the unscaled 85x128 position is moved by
            // half the size lost to scaling. This puts the visible card edge on the zone edge.
            float x = xOFF - (parentWidth - (childWidth * this.scale))/2;
            float xRechts = ablageOrtRechts - (parentWidth - (childWidth * this.scale))/2;
            float y = yOFF - (parentHeight - (childHeight * this.scale))/2;

            float endX = xRechts - childWidth*this.scale;
            float margin = 20*this.scale;
            float width  = childWidth*this.scale;
            float compaction = width + margin;

            // Centre of the zone minus the width of half the cards, where n/2 uses integer
            // division.
            float fixPos = ((xRechts - x) / 2 + x) - (karten.size()/2) * width;

            // Example at scale 1, x 0 and right edge 500: four cards give fixPos 80 and start at
            // 50, spanning 50 to 450. Three cards give fixPos 165 and start at 102.5, spanning to
            // 397.5.
            if (isGenugPlatz(karten.size())) {
                if (karten.size() % 2 == 0) {
                    x = fixPos - (karten.size() / 2 - 1) * margin - margin / 2;
                } else {
                    x = fixPos - karten.size() / 2 * margin - width / 2;
                }
            } else {
                // Too many cards: the step shrinks so the first card starts at x and the last ends
                // at the right edge, and the cards overlap.
                compaction = (endX - x) / (karten.size() - 1);
            }


            for (Karte karte : karten)
            {
                // The card passed as active is lifted by 40*scale.
                if (karte == aktiveKarte) {
                    karte.setPosition(x, y - yOFF2);
                } else {
                    karte.setPosition(x, y);
                }
                karte.setGroesse(1.0f);
                karte.getSprite().setVisible(true);
                x += compaction;

                karte.setGroesse(this.scale);
                karte.setRotation(0);
                karte.setSichtbar(true);
            }
            if (karten.get(karten.size()-1) == aktiveKarte) {
                y = y - yOFF2;
            }
            // Pins the last card exactly to endX, keeping its lift if it is the active card.
            if (!isGenugPlatz(karten.size())) {
                karten.get(karten.size() - 1).setPosition(endX, y);
            }
        }
    }

    /**
     * Same layout as above but on the given bounds, with ablageOrtUnten used as the top y. It also
     * gives each card a z-index rising from 1000, so later cards in the list draw over earlier
     * ones. Unlike the other overload, it does not set the sprite visible.
     */
    public void setKartenPositionen(ArrayList<Karte> karten, float ablageOrtLinks, float ablageOrtRechts, float ablageOrtUnten, Karte aktiveKarte)  {

        if (karten.size() > 0)
        {
            float childWidth = 85;
            float parentWidth = 85;
            float xOFF = ablageOrtLinks;

            float childHeight = 128;
            float parentHeight = 128;
            float yOFF = ablageOrtUnten;
            float yOFF2 = 40*this.scale;

            float x = xOFF - (parentWidth - (childWidth * this.scale))/2;
            float xRechts = ablageOrtRechts - (parentWidth - (childWidth * this.scale))/2;
            float y = yOFF - (parentHeight - (childHeight * this.scale))/2;

            float endX = xRechts - childWidth*this.scale;
            float margin = 20*this.scale;
            float width  = childWidth*this.scale;
            float compaction = width + margin;

            float fixPos = ((xRechts - x) / 2 + x) - (karten.size()/2) * width;

            if (isGenugPlatz(karten.size())) {
                if (karten.size() % 2 == 0) {
                    x = fixPos - (karten.size() / 2 - 1) * margin - margin / 2;
                } else {
                    x = fixPos - karten.size() / 2 * margin - width / 2;
                }
            } else {
                compaction = (endX - x) / (karten.size() - 1);
            }

            float zIndex = 1000;

            for (Karte karte : karten)
            {
                if (karte == aktiveKarte) {
                    karte.setPosition(x, y - yOFF2);
                } else {
                    karte.setPosition(x, y);
                }
                karte.setZIndex((int)zIndex);
                zIndex++;
                karte.setGroesse(1.0f);
                x += compaction;

                karte.setGroesse(this.scale);
                karte.setRotation(0);
                karte.setSichtbar(true);
            }
            if (karten.get(karten.size()-1) == aktiveKarte) {
                y = y - yOFF2;
            }
            if (!isGenugPlatz(karten.size())) {
                karten.get(karten.size() - 1).setPosition(endX, y);
            }
        }
    }


    /**
     * Walks from the last card to the first, so where overlapping cards share a point the later
     * one in the list wins. The hit box starts at the card's visible left edge and is
     * 85*getGroesse wide. Returns null if no card is hit.
     */
    public Karte getKarteBeruehrt(TouchEvent e) {
        Karte geklickte = null;

        // oberste Karte zuerst prüfen
        for (int i = this.getKarten().size() -1;i>=0 ;i--) {
            Karte k = this.getKarten().get(i);
            if ((e.getY() >= this.yOben && e.getY() <= this.yUnten)) {
                float x = k.getX()+(85-(85*this.scale))/2;
                if ((e.getX() >= x && e.getX() <= x + ((85)*k.getGroesse()))) {
                    geklickte = k;
                    break;
                }
            }
        }
        return geklickte;
    }

    /**
     * Puts the sprite behind the cards at z-index -900 at the zone's top-left, then re-sorts the
     * shared sprite group so the new z-index takes effect.
     */
    public void zeichneLinien() {
        sprite.setZIndex(-900);
        sprite.setPosition(xLinks, yOben);
        UIContext.context.getSpGroup().sortChildren();
    }

    /**
     * Only hides the sprite; its position and z-index stay as they were.
     */
    public void versteckeLinien() {
            sprite.setVisible(false);
    }
}
