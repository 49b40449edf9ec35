/*
 * Server message that announces a connection close. It identifies itself by the server close flag
 * and adds no payload bytes of its own, so both transmission hooks are empty.
 */
package de.zalvania.xtreme.multiplayer.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

public class ConnectionCloseServerMessage extends ServerMessage implements ServerMessageFlags {

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	
	@Override
	public short getFlag() {
		// Numerically equal to the client close flag (both are Short.MIN_VALUE), but it is taken
		// from the server flag set.
		return FLAG_MESSAGE_SERVER_CONNECTION_CLOSE;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		/* Empty. */
	}

	/**
	 * There are no fields to send, so nothing is written here and nothing is read back in
	 * onReadTransmissionData.
	 */
	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		/* Empty. */
	}

}
