// Replacement for AndEngine's multiplayer extension, ServerConnector: the client's end of the connection to the server; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.client.connector;

import java.io.IOException;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.anddev.andengine.extension.multiplayer.protocol.server.Connector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnection;

public class ServerConnector<C extends SocketConnection> extends Connector<C, IServerMessageHandler<C>> {
	private final IServerConnectorListener<C> mListener;

	public ServerConnector(final C pConnection, final IServerConnectorListener<C> pListener) {
		super(pConnection);
		this.mListener = pListener;
	}

	public void registerServerMessage(final short pFlag, final Class<? extends IServerMessage> pClass, final IServerMessageHandler<C> pHandler) {
		this.registerMessage(pFlag, pClass, pHandler);
	}

	public void sendClientMessage(final IClientMessage pClientMessage) throws IOException {
		this.sendMessage(pClientMessage);
	}

	@Override
	protected void onHandleMessage(final IServerMessageHandler<C> pHandler, final IMessage pMessage) throws IOException {
		pHandler.onHandleMessage(this, (IServerMessage) pMessage);
	}

	@Override
	protected void onStarted() {
		this.mListener.onStarted(this);
	}

	@Override
	protected void onTerminated() {
		this.mListener.onTerminated(this);
	}

	public interface IServerConnectorListener<C extends SocketConnection> {
		void onStarted(ServerConnector<C> pServerConnector);

		void onTerminated(ServerConnector<C> pServerConnector);
	}
}
