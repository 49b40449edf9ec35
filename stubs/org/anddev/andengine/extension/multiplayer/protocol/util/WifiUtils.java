// Replacement for AndEngine's multiplayer extension, WifiUtils: IP and broadcast address from Android's WifiManager; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.util;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiUtils {
	private WifiUtils() {
	}

	public static byte[] getWifiIPv4AddressRaw(final Context pContext) {
		return toBytes(wifiManager(pContext).getConnectionInfo().getIpAddress());
	}

	/** Broadcast = (ip & netmask) | ~netmask; without a netmask (0) the IP itself. */
	public static byte[] getBroadcastIPAddressRaw(final Context pContext) {
		final WifiManager wifiManager = wifiManager(pContext);
		final int ip = wifiManager.getConnectionInfo().getIpAddress();
		final int netmask = wifiManager.getDhcpInfo().netmask;
		return toBytes(netmask == 0 ? ip : (ip & netmask) | ~netmask);
	}

	private static WifiManager wifiManager(final Context pContext) {
		return (WifiManager) pContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/** Android keeps IPv4 addresses as little-endian ints. */
	private static byte[] toBytes(final int pAddress) {
		return new byte[] { (byte) pAddress, (byte) (pAddress >> 8), (byte) (pAddress >> 16), (byte) (pAddress >> 24) };
	}
}
