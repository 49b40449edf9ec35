/*
 * A card type with fixed Wertigkeit 4 and texture position (0, 4), beside Aussetzen's (1, 4).
 */
package de.zalvania.xtreme.karten;

public class Joker extends Karte {

    /**
     * Erzeugt eine neue Jokerkarte.
     */
    public Joker(String pDarstellung) {
    	super(4, pDarstellung);
    }

	@Override
	public int getTexturePositionX() {
		return 0;
	}

	@Override
	public int getTexturePositionY() {
		return 4;
	}

}
