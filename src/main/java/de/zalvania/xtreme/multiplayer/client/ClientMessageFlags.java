/*
 * Defines the short flags for client connection messages, close, establish and ping, counting up
 * from Short.MIN_VALUE.
 */
package de.zalvania.xtreme.multiplayer.client;

public interface ClientMessageFlags {

	// ---------------------------------------------
	// MESSAGE
	// ---------------------------------------------

	public static final short FLAG_MESSAGE_CLIENT_CONNECTION_CLOSE = Short.MIN_VALUE;
	public static final short FLAG_MESSAGE_CLIENT_CONNECTION_ESTABLISH = Short.MIN_VALUE + 1;
	public static final short FLAG_MESSAGE_CLIENT_CONNECTION_PING = Short.MIN_VALUE + 2;

}
