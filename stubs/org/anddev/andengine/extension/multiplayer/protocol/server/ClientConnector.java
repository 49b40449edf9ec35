// Replacement for AndEngine's multiplayer extension, ClientConnector: the server's end of one client's connection; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.server;

import java.io.IOException;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;

public class ClientConnector<C extends SocketConnection> extends Connector<C, IClientMessageHandler<C>> {
	private IClientConnectorListener<C> mListener;

	public ClientConnector(final C pConnection) {
		super(pConnection);
	}

	void setClientConnectorListener(final IClientConnectorListener<C> pListener) {
		this.mListener = pListener;
	}

	public void registerClientMessage(final short pFlag, final Class<? extends IClientMessage> pClass, final IClientMessageHandler<C> pHandler) {
		this.registerMessage(pFlag, pClass, pHandler);
	}

	public void sendServerMessage(final IServerMessage pServerMessage) throws IOException {
		this.sendMessage(pServerMessage);
	}

	@Override
	protected void onHandleMessage(final IClientMessageHandler<C> pHandler, final IMessage pMessage) throws IOException {
		pHandler.onHandleMessage(this, (IClientMessage) pMessage);
	}

	@Override
	protected void onStarted() {
		if(this.mListener != null) {
			this.mListener.onStarted(this);
		}
	}

	@Override
	protected void onTerminated() {
		if(this.mListener != null) {
			this.mListener.onTerminated(this);
		}
	}

	public interface IClientConnectorListener<C extends SocketConnection> {
		void onStarted(ClientConnector<C> pClientConnector);

		void onTerminated(ClientConnector<C> pClientConnector);
	}
}
