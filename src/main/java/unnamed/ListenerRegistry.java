/*
 * Keeps listeners in a map of ConcurrentHashMaps keyed by class. registerListener synchronizes on
 * this, creates the inner map for ScreenUtils.class on first use, and stores the listener under
 * its event type, replacing any earlier one for that type.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry implements EventSource, EventHandler {

    public final HashMap listenerMap = new HashMap<>();

    public ArrayDeque pendingQueue = new ArrayDeque<>();

    public final void registerListener(ListenerCallback listener, LockHolder eventType) {
        synchronized (this) {
            if (!this.listenerMap.containsKey(ScreenUtils.class)) {
                this.listenerMap.put(ScreenUtils.class, new ConcurrentHashMap<>());
            }
            ((ConcurrentHashMap) this.listenerMap.get(ScreenUtils.class)).put(eventType, listener);
        }
    }

}
