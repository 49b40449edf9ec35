package de.zalvania.xtreme.android.audio;

/**
 * Liefert die Musik für das Spiel; das Spiel hat keine Musik, daher gibt
 * es nichts vorzubereiten
 */
public class MusicRetriever {

	/**
	 * Bereitet die Musikliste vor (läuft im Hintergrund)
	 */
	public void prepare() {
	}
}
