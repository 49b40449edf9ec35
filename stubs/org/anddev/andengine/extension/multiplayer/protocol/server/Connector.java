// Replacement for AndEngine's multiplayer extension, Connector: common base of both connection ends; reads flagged messages and hands them to the registered handlers.
package org.anddev.andengine.extension.multiplayer.protocol.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.anddev.andengine.extension.multiplayer.protocol.util.MessagePool;

public abstract class Connector<C extends SocketConnection, H> {
	private final C mConnection;
	private final MessagePool<IMessage> mMessagePool = new MessagePool<IMessage>();
	private final Map<Short, H> mHandlers = new ConcurrentHashMap<Short, H>();

	protected Connector(final C pConnection) {
		this.mConnection = pConnection;
		pConnection.mConnector = this;
	}

	public C getConnection() {
		return this.mConnection;
	}

	public void terminate() {
		this.mConnection.terminate();
	}

	protected void registerMessage(final short pFlag, final Class<? extends IMessage> pClass, final H pHandler) {
		this.mMessagePool.registerMessage(pFlag, pClass);
		this.mHandlers.put(pFlag, pHandler);
	}

	protected void sendMessage(final IMessage pMessage) throws IOException {
		this.mConnection.send(pMessage);
	}

	void receive(final short pFlag, final DataInputStream pDataInputStream) throws IOException {
		final H handler = this.mHandlers.get(pFlag);
		if(handler == null) {
			throw new IOException("No message registered for flag " + pFlag);
		}
		final IMessage message = this.mMessagePool.obtainMessage(pFlag);
		message.read(pDataInputStream);
		this.onHandleMessage(handler, message);
		this.mMessagePool.recycleMessage(message);
	}

	protected abstract void onHandleMessage(H pHandler, IMessage pMessage) throws IOException;

	protected abstract void onStarted();

	protected abstract void onTerminated();
}
