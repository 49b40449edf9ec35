package de.zalvania.xtreme.phase;

public class Strasse extends Legevariante {

	private boolean einfarbig;

	/**
	 * New Street of cards.
	 * 
	 * @param laenge Length of the sequence
	 * @param einfarbig Sequence in one color?
	 */
	public Strasse(final int laenge, final boolean einfarbig) {
		this.setAnzahl(laenge);
		this.setEinfarbig(einfarbig);
	}

	@Override
	public String toString() {
		// Example: length 7 prints "7-Folge", and a one-colored run of 4 prints "4-Folge einer
		// Farbe".
		return this.getAnzahl() + "-Folge" + (einfarbig ? " einer Farbe" : "");
	}

	public boolean isEinfarbig() {
		return einfarbig;
	}

	public void setEinfarbig(final boolean einfarbig) {
		this.einfarbig = einfarbig;
	}
}
