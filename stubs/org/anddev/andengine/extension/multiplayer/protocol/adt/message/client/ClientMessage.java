// Replacement for AndEngine's multiplayer extension, ClientMessage: base of the project's client messages; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.adt.message.client;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.Message;

public abstract class ClientMessage extends Message implements IClientMessage {
}
