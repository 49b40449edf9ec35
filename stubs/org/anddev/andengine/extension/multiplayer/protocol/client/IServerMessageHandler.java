// Replacement for AndEngine's multiplayer extension, IServerMessageHandler: handles a server message on the client side; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.client;

import java.io.IOException;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnection;

public interface IServerMessageHandler<C extends SocketConnection> {
	void onHandleMessage(ServerConnector<C> pServerConnector, IServerMessage pServerMessage) throws IOException;
}
