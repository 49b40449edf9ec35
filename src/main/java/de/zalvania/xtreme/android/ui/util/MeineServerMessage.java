package de.zalvania.xtreme.android.ui.util;

/**
 * Zwischengespeicherte Nachricht (Text und Typ), die später abgearbeitet wird
 */
public class MeineServerMessage {

	private final String message;
	private final int typ;

	public MeineServerMessage(String message, int typ) {
		this.message = message;
		this.typ = typ;
	}

	public String getMessage() {
		return message;
	}

	public int getTyp() {
		return typ;
	}
}
