// Replacement for AndEngine's multiplayer extension, IServerMessage: a message sent by the server; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.adt.message.server;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;

public interface IServerMessage extends IMessage {
}
