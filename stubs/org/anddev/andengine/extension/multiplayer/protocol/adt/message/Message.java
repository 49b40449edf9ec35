// Replacement for AndEngine's multiplayer extension, Message: payload read and written by the subclass hooks; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.adt.message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class Message implements IMessage {
	protected abstract void onReadTransmissionData(DataInputStream pDataInputStream) throws IOException;

	protected abstract void onWriteTransmissionData(DataOutputStream pDataOutputStream) throws IOException;

	@Override
	public void read(final DataInputStream pDataInputStream) throws IOException {
		this.onReadTransmissionData(pDataInputStream);
	}

	@Override
	public void write(final DataOutputStream pDataOutputStream) throws IOException {
		this.onWriteTransmissionData(pDataOutputStream);
	}
}
