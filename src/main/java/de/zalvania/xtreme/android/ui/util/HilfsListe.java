/*
 * Pairs two card lists with an integer start value for comparing lists. Both lists start empty
 * rather than null. The setters replace them, and the getters return the live lists, so changes
 * made by callers show up here.
 */
package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.karten.Karte;

import java.util.ArrayList;

/**
 * Hilfs-Objekt beim Abgleich der Listen
 */
public class HilfsListe {
	
	private ArrayList<Karte> karten1 = new ArrayList<Karte>();
	private ArrayList<Karte> karten2 = new ArrayList<Karte>();
	private int startWert;
	
	public ArrayList<Karte> getKarten1() {
		return karten1;
	}
	public void setKarten1(ArrayList<Karte> karten1) {
		this.karten1 = karten1;
	}
	public ArrayList<Karte> getKarten2() {
		return karten2;
	}
	public void setKarten2(ArrayList<Karte> karten2) {
		this.karten2 = karten2;
	}
	public int getStartWert() {
		return startWert;
	}
	public void setStartWert(int startWert) {
		this.startWert = startWert;
	}
	
	

}
