// Replacement for AndEngine's multiplayer extension, ServerMessage: base of the project's server messages; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.adt.message.server;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.Message;

public abstract class ServerMessage extends Message implements IServerMessage {
}
