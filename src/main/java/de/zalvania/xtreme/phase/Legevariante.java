package de.zalvania.xtreme.phase;

/**
 * Basis der Legevarianten (Stapel, Strasse): Anzahl der Karten
 */
public abstract class Legevariante {

	private int anzahl;

	public int getAnzahl() {
		return anzahl;
	}

	public void setAnzahl(int anzahl) {
		this.anzahl = anzahl;
	}
}
