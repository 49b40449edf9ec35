// Replacement for AndEngine's multiplayer extension, IMessage: a message with a flag and its own payload; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.adt.message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface IMessage {
	short getFlag();

	void read(DataInputStream pDataInputStream) throws IOException;

	void write(DataOutputStream pDataOutputStream) throws IOException;
}
