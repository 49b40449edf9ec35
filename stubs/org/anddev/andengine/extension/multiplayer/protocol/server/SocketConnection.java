// Replacement for AndEngine's multiplayer extension, SocketConnection: a thread that reads messages from a socket (flag, then payload).
package org.anddev.andengine.extension.multiplayer.protocol.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;

public class SocketConnection extends Thread {
	private final Socket mSocket;
	private final DataInputStream mDataInputStream;
	private final DataOutputStream mDataOutputStream;
	private final AtomicBoolean mTerminated = new AtomicBoolean();
	Connector<?, ?> mConnector;

	public SocketConnection(final Socket pSocket) throws IOException {
		this.mSocket = pSocket;
		this.mDataInputStream = new DataInputStream(new BufferedInputStream(pSocket.getInputStream()));
		this.mDataOutputStream = new DataOutputStream(new BufferedOutputStream(pSocket.getOutputStream()));
		this.setDaemon(true);
	}

	public Socket getSocket() {
		return this.mSocket;
	}

	/** Reads until the socket closes or a message fails, then terminates. */
	@Override
	public void run() {
		try {
			this.mConnector.onStarted();
			while(!this.mTerminated.get()) {
				this.mConnector.receive(this.mDataInputStream.readShort(), this.mDataInputStream);
			}
		} catch (final Throwable t) {
			/* EOF, closed socket or a failing message: the connection ends. */
		} finally {
			this.terminate();
		}
	}

	void send(final IMessage pMessage) throws IOException {
		synchronized(this.mDataOutputStream) {
			this.mDataOutputStream.writeShort(pMessage.getFlag());
			pMessage.write(this.mDataOutputStream);
			this.mDataOutputStream.flush();
		}
	}

	void terminate() {
		if(this.mTerminated.compareAndSet(false, true)) {
			try {
				this.mSocket.close();
			} catch (final IOException e) {
				/* Already closed. */
			}
			this.mConnector.onTerminated();
		}
	}
}
