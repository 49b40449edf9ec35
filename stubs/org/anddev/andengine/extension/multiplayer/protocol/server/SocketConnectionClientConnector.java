// Replacement for AndEngine's multiplayer extension, SocketConnectionClientConnector: ClientConnector over a SocketConnection; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.server;

public class SocketConnectionClientConnector extends ClientConnector<SocketConnection> {
	public SocketConnectionClientConnector(final SocketConnection pSocketConnection) {
		super(pSocketConnection);
	}

	public interface ISocketConnectionClientConnectorListener extends IClientConnectorListener<SocketConnection> {
	}
}
