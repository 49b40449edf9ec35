// Replacement for AndEngine's multiplayer extension, SocketServerDiscoveryServer: a thread with a DatagramSocket that answers each request with the discovery data.
package org.anddev.andengine.extension.multiplayer.protocol.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SocketServerDiscoveryServer<T extends IDiscoveryData> extends Thread {
	private final int mPort;
	private final ISocketServerDiscoveryServerListener<T> mListener;
	private final AtomicBoolean mTerminated = new AtomicBoolean();
	private volatile DatagramSocket mDatagramSocket;

	public SocketServerDiscoveryServer(final int pPort, final ISocketServerDiscoveryServerListener<T> pListener) {
		this.mPort = pPort;
		this.mListener = pListener;
		this.setDaemon(true);
	}

	protected abstract T onCreateDiscoveryResponse();

	@Override
	public void run() {
		try (DatagramSocket datagramSocket = new DatagramSocket(this.mPort)) {
			this.mDatagramSocket = datagramSocket;
			if(this.mTerminated.get()) {
				return;
			}
			this.mListener.onStarted(this);
			final byte[] buffer = new byte[256];
			while(!this.mTerminated.get()) {
				final DatagramPacket request = new DatagramPacket(buffer, buffer.length);
				datagramSocket.receive(request);
				this.mListener.onDiscovered(this, request.getAddress(), request.getPort());
				final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				this.onCreateDiscoveryResponse().write(new DataOutputStream(bytes));
				datagramSocket.send(new DatagramPacket(bytes.toByteArray(), bytes.size(), request.getSocketAddress()));
			}
		} catch (final Throwable t) {
			if(!this.mTerminated.get()) {
				this.mListener.onException(this, t);
			}
		} finally {
			this.terminate();
		}
	}

	public void terminate() {
		if(this.mTerminated.compareAndSet(false, true)) {
			final DatagramSocket datagramSocket = this.mDatagramSocket;
			if(datagramSocket != null) {
				datagramSocket.close();
			}
			this.mListener.onTerminated(this);
		}
	}

	public interface ISocketServerDiscoveryServerListener<T extends IDiscoveryData> {
		void onStarted(SocketServerDiscoveryServer<T> pSocketServerDiscoveryServer);

		void onTerminated(SocketServerDiscoveryServer<T> pSocketServerDiscoveryServer);

		void onException(SocketServerDiscoveryServer<T> pSocketServerDiscoveryServer, Throwable pThrowable);

		void onDiscovered(SocketServerDiscoveryServer<T> pSocketServerDiscoveryServer, InetAddress pInetAddress, int pPort);
	}
}
