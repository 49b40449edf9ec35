package de.zalvania.xtreme.phase;

public class Stapel extends Legevariante {

	private boolean farbenSammeln;

	/**
	 * New set of cards with the given number of cards, either of equal value
	 * or of one color.
	 */
	public Stapel(final int anzahl, final boolean farbenSammeln) {
		this.setAnzahl(anzahl);
		this.setFarbenSammeln(farbenSammeln);
	}

	@Override
	public String toString() {
		// Example: 3 cards of equal value print "3er", and 4 cards of one color print "4 Karten
		// einer Farbe".
		return this.getAnzahl() + (farbenSammeln ? " Karten einer Farbe" : "er");
	}

	public boolean isFarbenSammeln() {
		return farbenSammeln;
	}

	public void setFarbenSammeln(final boolean farbenSammeln) {
		this.farbenSammeln = farbenSammeln;
	}
}
