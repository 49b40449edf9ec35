/*
 * Holds a list of Abwurfort entries and a list of integer joker counts, both starting empty; the
 * setters take the caller's list object itself rather than a copy.
 */
package de.zalvania.xtreme.android.ui.util;

import java.util.ArrayList;

public class AnlagePruefung {
	
	private ArrayList<Abwurfort> anlageMoeglichkeiten = new ArrayList<>();
	private ArrayList<Integer> anzahlJoker = new ArrayList<>();
	
	public ArrayList<Abwurfort> getAnlageMoeglichkeiten() {
		return anlageMoeglichkeiten;
	}
	public void setAnlageMoeglichkeiten(ArrayList<Abwurfort> anlageMoeglichkeiten) {
		this.anlageMoeglichkeiten = anlageMoeglichkeiten;
	}
	public ArrayList<Integer> getAnzahlJoker() {
		return anzahlJoker;
	}
	public void setAnzahlJoker(ArrayList<Integer> anzahlJoker) {
		this.anzahlJoker = anzahlJoker;
	}
	
	 

}
