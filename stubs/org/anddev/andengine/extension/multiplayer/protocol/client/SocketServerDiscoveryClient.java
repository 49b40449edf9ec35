// Replacement for AndEngine's multiplayer extension, SocketServerDiscoveryClient: sends one UDP request to the broadcast address and reports the answer or a timeout.
package org.anddev.andengine.extension.multiplayer.protocol.client;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

import org.anddev.andengine.extension.multiplayer.protocol.server.IDiscoveryData;

public class SocketServerDiscoveryClient<T extends IDiscoveryData> {
	private static final int TIMEOUT_MILLISECONDS = 5000;

	private final byte[] mBroadcastIP;
	private final int mServerPort;
	private final int mLocalPort;
	private final Class<T> mDiscoveryDataClass;
	private final ISocketServerDiscoveryClientListener<T> mListener;
	private volatile boolean mTerminated;
	private volatile DatagramSocket mDatagramSocket;

	public SocketServerDiscoveryClient(final byte[] pBroadcastIP, final int pServerPort, final int pLocalPort, final Class<T> pDiscoveryDataClass, final ISocketServerDiscoveryClientListener<T> pListener) {
		this.mBroadcastIP = pBroadcastIP;
		this.mServerPort = pServerPort;
		this.mLocalPort = pLocalPort;
		this.mDiscoveryDataClass = pDiscoveryDataClass;
		this.mListener = pListener;
	}

	public void discoverAsync() {
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				SocketServerDiscoveryClient.this.discover();
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	private void discover() {
		try (DatagramSocket datagramSocket = new DatagramSocket(this.mLocalPort)) {
			this.mDatagramSocket = datagramSocket;
			if(this.mTerminated) {
				return;
			}
			datagramSocket.setBroadcast(true);
			datagramSocket.setSoTimeout(TIMEOUT_MILLISECONDS);
			datagramSocket.send(new DatagramPacket(new byte[1], 1, InetAddress.getByAddress(this.mBroadcastIP), this.mServerPort));
			final byte[] buffer = new byte[256];
			final DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
			datagramSocket.receive(answer);
			final T discoveryData = this.mDiscoveryDataClass.getDeclaredConstructor().newInstance();
			discoveryData.read(new DataInputStream(new ByteArrayInputStream(buffer, 0, answer.getLength())));
			this.mListener.onDiscovery(this, discoveryData);
		} catch (final SocketTimeoutException e) {
			this.mListener.onTimeout(this, e);
		} catch (final Throwable t) {
			if(!this.mTerminated) {
				this.mListener.onException(this, t);
			}
		}
	}

	public void terminate() {
		this.mTerminated = true;
		final DatagramSocket datagramSocket = this.mDatagramSocket;
		if(datagramSocket != null) {
			datagramSocket.close();
		}
	}

	public interface ISocketServerDiscoveryClientListener<T extends IDiscoveryData> {
		void onDiscovery(SocketServerDiscoveryClient<T> pSocketServerDiscoveryClient, T pDiscoveryData);

		void onTimeout(SocketServerDiscoveryClient<T> pSocketServerDiscoveryClient, SocketTimeoutException pSocketTimeoutException);

		void onException(SocketServerDiscoveryClient<T> pSocketServerDiscoveryClient, Throwable pThrowable);
	}
}
