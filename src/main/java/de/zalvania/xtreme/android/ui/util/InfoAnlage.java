package de.zalvania.xtreme.android.ui.util;

/**
 * Hilfs-Objekt für die KI: welcher Kartenwert an eine ausgelegte Reihe
 * angelegt werden kann und auf welcher Seite (1 = links, 2 = rechts,
 * 0 = Stapel)
 */
public class InfoAnlage {

	private int wert;
	private int linksRechts;

	public int getWert() {
		return wert;
	}

	public void setWert(int wert) {
		this.wert = wert;
	}

	public int getLinksRechts() {
		return linksRechts;
	}

	public void setLinksRechts(int linksRechts) {
		this.linksRechts = linksRechts;
	}
}
