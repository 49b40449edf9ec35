// Replacement for AndEngine's multiplayer extension, IClientMessage: a message sent by the client; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.adt.message.client;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;

public interface IClientMessage extends IMessage {
}
