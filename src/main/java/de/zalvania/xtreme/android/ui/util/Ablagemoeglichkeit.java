/*
 * Base type for a rectangular card drop zone, holding its bounds, its scale and two card lists.
 * original holds the committed cards and neueKarten holds a working copy that a move edits.
 * resetKarten drops the edits by cloning original again, and setNeueKarten commits them.
 * Subclasses supply the card layout through setKartenPositionen.
 */
package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.phase.Legevariante;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Ablagemoeglichkeit {

    public float xLinks, xRechts, yOben, yUnten;

    /**
     * After setNeueKarten both fields point to the same list, so edits to one show in the other
     * until setKarten or resetKarten clones again.
     */
    public ArrayList<Karte> original, neueKarten;

    public Legevariante legevariante;

    public float scale;

    public ArrayList<Line> linien = new ArrayList<Line>();

    public void resetAblage() {
        this.original.clear();
        this.neueKarten.clear();
    }

    public ArrayList<Karte> getKarten() {
        return this.original;
    }

    /**
     * original keeps the caller's list itself, while neueKarten gets a shallow copy that holds the
     * same card objects.
     */
    public void setKarten(ArrayList<Karte> karten) {
        this.original = karten;
        this.neueKarten = (ArrayList<Karte>)karten.clone();
    }

    public ArrayList<Karte> getNeueKarten() {
        return this.neueKarten;
    }

    /**
     * Compares by identity, so only that exact card object is left out.
     */
    public ArrayList<Karte> getOhneAktiveKarten(Karte activeCard) {
        ArrayList<Karte> karten = new ArrayList<Karte>();
        for (Karte k:this.original) {
            if (k != activeCard) {
                karten.add(k);
            }
        }
        return karten;
    }

    public void resetKarten() {
        this.neueKarten = (ArrayList<Karte>)this.original.clone();
    }

    public void setNeueKarten() {
        this.original = this.neueKarten;
    }

    /**
     * Removes only the first occurrence, matched by equals.
     */
    public void entferneAktive(Karte aktiveKarte) {
        if (this.neueKarten.contains(aktiveKarte)) {
            this.neueKarten.remove(this.neueKarten.indexOf(aktiveKarte));
        }
    }

    /**
     * Bounds are exclusive, so a point exactly on an edge counts as outside.
     */
    public boolean isInAblageort(float x, float y) {
        if ((x > xLinks && x < xRechts) && (y > yOben && y < yUnten)) {
            return true;
        }
        return false;
    }

    public boolean isInAblageort(TouchEvent touchEvent) {
        return isInAblageort(touchEvent.getX(),touchEvent.getY());
    }

    public boolean hatAktiveKarte(Karte aktiveKarte) {
        return this.original.contains(aktiveKarte);
    }

    /**
     * Top y for a 128-high card scaled about its centre. At scale 0.5 the card loses 64 pixels, so
     * y = yOben - 32.
     */
    public float getY() {

        float childHeight = 128;
        float parentHeight = 128;
        float yOFF = yOben;

        float y = yOFF - (parentHeight - (childHeight * scale))/2;
        return y;
    }

    public abstract void setKartenPositionen(boolean stapelNeu, Karte aktiveKarte);

    public String toString() {
       StringBuffer sb = new StringBuffer();
       for (Karte k:this.getKarten()) {
           sb.append(k.toString()).append("\n");
       }
       return sb.toString();
    }
}
