// Replacement for AndEngine's multiplayer extension, IClientMessageHandler: handles a client message on the server side; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.server;

import java.io.IOException;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;

public interface IClientMessageHandler<C extends SocketConnection> {
	void onHandleMessage(ClientConnector<C> pClientConnector, IClientMessage pClientMessage) throws IOException;
}
