/*
 * Groups a discard location, a possible colour and a list of InfoAnlage candidates for matching
 * cards against locations. The list starts empty, and the getters return the live instance. The
 * fields are package-visible, so code in the same package may use them directly.
 */
package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.util.Farbe;

import java.util.ArrayList;

/**
 * Hilfs-Objekt für den Abgleich der Karten in den Ablageorten
 *
 */
public class HilfsListeAnlegen {
	
	Abwurfort ort;
	Farbe moeglicheFarbe;	
	ArrayList<InfoAnlage> moeglicheWerte = new ArrayList<InfoAnlage>();
	
	public Farbe getMoeglicheFarbe() {
		return moeglicheFarbe;
	}
	public void setMoeglicheFarbe(Farbe moeglicheFarbe) {
		this.moeglicheFarbe = moeglicheFarbe;
	}
	public Abwurfort getOrt() {
		return ort;
	}
	public void setOrt(Abwurfort ort) {
		this.ort = ort;
	}
	public ArrayList<InfoAnlage> getMoeglicheWerte() {
		return moeglicheWerte;
	}
	public void setMoeglicheWerte(ArrayList<InfoAnlage> moeglicheWerte) {
		this.moeglicheWerte = moeglicheWerte;
	}
	
	

}
