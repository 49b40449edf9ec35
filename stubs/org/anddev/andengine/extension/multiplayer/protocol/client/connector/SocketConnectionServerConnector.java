// Replacement for AndEngine's multiplayer extension, SocketConnectionServerConnector: ServerConnector over a SocketConnection; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.client.connector;

import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnection;

public class SocketConnectionServerConnector extends ServerConnector<SocketConnection> {
	public SocketConnectionServerConnector(final SocketConnection pSocketConnection, final ISocketConnectionServerConnectorListener pListener) {
		super(pSocketConnection, pListener);
	}

	public interface ISocketConnectionServerConnectorListener extends IServerConnectorListener<SocketConnection> {
	}
}
