/*
 * A card type with fixed Wertigkeit 3 and texture position (1, 4).
 */
package de.zalvania.xtreme.karten;

public class Aussetzen extends Karte {

    /**
     * Erzeugt eine neue Aussetzenkarte.
     */
    public Aussetzen(String pDarstellung) {
    	super(3, pDarstellung);
    }

	@Override
	public int getTexturePositionX() {
		return 1;
	}

	@Override
	public int getTexturePositionY() {
		return 4;
	}

}
