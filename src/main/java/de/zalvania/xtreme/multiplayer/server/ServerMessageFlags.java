/*
 * Defines the short flags for server connection messages, counting up from Short.MIN_VALUE: close,
 * established, protocol-mismatch rejection and pong.
 */
package de.zalvania.xtreme.multiplayer.server;

public interface ServerMessageFlags {
	
	// ---------------------------------------------
	// MESSAGE
	// ---------------------------------------------

	public static final short FLAG_MESSAGE_SERVER_CONNECTION_CLOSE = Short.MIN_VALUE;
	public static final short FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED = Short.MIN_VALUE + 1;
	/**
	 * Values overlap the client flags, e.g. Short.MIN_VALUE + 1 is also the client establish flag.
	 */
	public static final short FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH = Short.MIN_VALUE + 2;
	public static final short FLAG_MESSAGE_SERVER_CONNECTION_PONG = Short.MIN_VALUE + 3;

}
