package de.zalvania.xtreme.karten;

import de.zalvania.xtreme.util.Farbe;

public class WertKarte extends Karte {

    private int wert;

    private Farbe farbe;

    /**
     * Erzeugt eine neue Zahlenkarte.
     * @param pWert der Zahlenwert der Kartenfarbe.
     * @param pFarbe die Farbe der Karte.
     */
    public WertKarte(final int pWert, final Farbe pFarbe) {
        // Wertigkeit is 1 for values below 10 and 2 otherwise. The Darstellung is the number as
        // text, for example 7 gives "7".
        super(pWert < 10 ? 1 : 2, "" + pWert);
        setWert(pWert);
        setFarbe(pFarbe);
    }

    /**
     * Stellt die Karte als String dar.
     * @return den String der Karte mit ihrer Farbe.
     */
    public String toString() {
        String result = super.toString()
            + " Farbe: " + getFarbe();
        return result;
    }

    /**
     * Liefert den Wert der Kartenfarbe.
     * @return den Wert der Kartenfarbe.
     */
    public int getWert() {
        return wert;
    }

    /**
     * Setzt einen neuen Wert der Kartenfarbe.
     * @param pWert der Wert der Kartenfarbe.
     */
    private void setWert(final int pWert) {
        this.wert = pWert;
    }

    /**
     * Liefert die Farbe der Karte.
     * @return die Farbe der Karte.
     */
    public Farbe getFarbe() {
        return farbe;
    }

    /**
     * Setzt die neue Farbe der Karte.
     * @param pFarbe Farbe auf die die Karte gesetzt werden soll.
     */
    private void setFarbe(final Farbe pFarbe) {
        this.farbe = pFarbe;
    }

	@Override
	public int getTexturePositionX() {
		// Value 1 maps to texture column 0.
		return getWert() - 1;
	}

	@Override
	public int getTexturePositionY() {
		// The row follows the Farbe declaration order, so reordering Farbe constants changes which
		// texture is drawn.
		return getFarbe().ordinal();
	}

}
