// Replacement for AndEngine's multiplayer extension, SocketServer: a thread with a ServerSocket; each accepted socket becomes a started client connector.
package org.anddev.andengine.extension.multiplayer.protocol.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;

public abstract class SocketServer<CC extends ClientConnector<SocketConnection>> extends Thread {
	private final int mPort;
	private final ClientConnector.IClientConnectorListener<SocketConnection> mClientConnectorListener;
	private final ISocketServerListener<CC> mListener;
	private final List<CC> mClientConnectors = new CopyOnWriteArrayList<CC>();
	private final AtomicBoolean mTerminated = new AtomicBoolean();
	private volatile ServerSocket mServerSocket;

	public SocketServer(final int pPort, final ClientConnector.IClientConnectorListener<SocketConnection> pClientConnectorListener, final ISocketServerListener<CC> pListener) {
		this.mPort = pPort;
		this.mClientConnectorListener = pClientConnectorListener;
		this.mListener = pListener;
		this.setDaemon(true);
	}

	protected abstract CC newClientConnector(SocketConnection pSocketConnection) throws IOException;

	@Override
	public void run() {
		try (ServerSocket serverSocket = new ServerSocket(this.mPort)) {
			this.mServerSocket = serverSocket;
			if(this.mTerminated.get()) {
				return;
			}
			this.mListener.onStarted(this);
			while(!this.mTerminated.get()) {
				this.accept(serverSocket.accept());
			}
		} catch (final Throwable t) {
			if(!this.mTerminated.get()) {
				this.mListener.onException(this, t);
			}
		} finally {
			this.terminate();
		}
	}

	private void accept(final Socket pSocket) throws IOException {
		try {
			final CC clientConnector = this.newClientConnector(new SocketConnection(pSocket));
			clientConnector.setClientConnectorListener(new ClientConnector.IClientConnectorListener<SocketConnection>() {
				@Override
				public void onStarted(final ClientConnector<SocketConnection> pClientConnector) {
					SocketServer.this.mClientConnectorListener.onStarted(pClientConnector);
				}

				@Override
				public void onTerminated(final ClientConnector<SocketConnection> pClientConnector) {
					SocketServer.this.mClientConnectors.remove(clientConnector);
					SocketServer.this.mClientConnectorListener.onTerminated(pClientConnector);
				}
			});
			this.mClientConnectors.add(clientConnector);
			clientConnector.getConnection().start();
		} catch (final IOException e) {
			pSocket.close();
			this.mListener.onException(this, e);
		}
	}

	/** Sends to every connected client; the first failure is thrown after all were tried. */
	public void sendBroadcastServerMessage(final IServerMessage pServerMessage) throws IOException {
		IOException failure = null;
		for(final CC clientConnector : this.mClientConnectors) {
			try {
				clientConnector.sendServerMessage(pServerMessage);
			} catch (final IOException e) {
				failure = e;
			}
		}
		if(failure != null) {
			throw failure;
		}
	}

	public void terminate() {
		if(this.mTerminated.compareAndSet(false, true)) {
			final ServerSocket serverSocket = this.mServerSocket;
			if(serverSocket != null) {
				try {
					serverSocket.close();
				} catch (final IOException e) {
					/* Already closed. */
				}
			}
			for(final CC clientConnector : this.mClientConnectors) {
				clientConnector.terminate();
			}
			this.mListener.onTerminated(this);
		}
	}

	public interface ISocketServerListener<CC extends ClientConnector<SocketConnection>> {
		void onStarted(SocketServer<CC> pSocketServer);

		void onTerminated(SocketServer<CC> pSocketServer);

		void onException(SocketServer<CC> pSocketServer, Throwable pThrowable);
	}
}
