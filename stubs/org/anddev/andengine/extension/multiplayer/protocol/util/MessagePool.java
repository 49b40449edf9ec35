// Replacement for AndEngine's multiplayer extension, MessagePool: makes or reuses message instances by key; written from the project's callers.
package org.anddev.andengine.extension.multiplayer.protocol.util;

import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class MessagePool<M> {
	private final Map<Short, Class<? extends M>> mClasses = new HashMap<Short, Class<? extends M>>();
	private final Map<Class<?>, ArrayDeque<M>> mFree = new HashMap<Class<?>, ArrayDeque<M>>();

	public synchronized void registerMessage(final short pKey, final Class<? extends M> pClass) {
		this.mClasses.put(pKey, pClass);
	}

	public synchronized M obtainMessage(final short pKey) {
		final Class<? extends M> cls = this.mClasses.get(pKey);
		if(cls == null) {
			throw new IllegalArgumentException("No message registered for " + pKey);
		}
		final ArrayDeque<M> free = this.mFree.get(cls);
		if(free != null && !free.isEmpty()) {
			return free.pop();
		}
		try {
			final Constructor<? extends M> constructor = cls.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public synchronized void recycleMessage(final M pMessage) {
		ArrayDeque<M> free = this.mFree.get(pMessage.getClass());
		if(free == null) {
			free = new ArrayDeque<M>();
			this.mFree.put(pMessage.getClass(), free);
		}
		free.push(pMessage);
	}
}
