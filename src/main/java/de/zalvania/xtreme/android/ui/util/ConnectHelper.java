package de.zalvania.xtreme.android.ui.util;

/**
 * Nachricht eines Clients, die vor dem Austeilen ankommt und danach
 * abgearbeitet wird
 */
public class ConnectHelper extends MeineServerMessage {

	public ConnectHelper(String message, int typ) {
		super(message, typ);
	}
}
