package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-process event bus. Listeners register for integer event ids; an event posted on the main
 * thread reaches them at once, one posted on another thread is handed to the main thread. The
 * code calls it under several names (EventBus, EventHub, EventDispatcher, NotificationCenter,
 * EventManager) and its methods under several verbs; they all land here.
 */
public class Analytics {
    private static volatile Analytics instance;

    private final Map<Integer, CopyOnWriteArrayList<EventCallback>> listeners = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected Analytics() {
    }

    public static Analytics getInstance() {
        Analytics bus = instance;
        if (bus == null) {
            synchronized (Analytics.class) {
                bus = instance;
                if (bus == null) {
                    bus = new Analytics();
                    instance = bus;
                }
            }
        }
        return bus;
    }

    public static Analytics get() {
        return getInstance();
    }

    public static Analytics instance() {
        return getInstance();
    }

    public static Analytics inst() {
        return getInstance();
    }

    // ---- registering

    public void addObserver(EventCallback listener, int... ids) {
        if (listener == null) {
            return;
        }
        for (int id : ids) {
            CopyOnWriteArrayList<EventCallback> list = listeners.get(id);
            if (list == null) {
                listeners.putIfAbsent(id, new CopyOnWriteArrayList<>());
                list = listeners.get(id);
            }
            list.addIfAbsent(listener);
        }
    }

    public void register(EventCallback listener, int... ids) {
        addObserver(listener, ids);
    }

    public void subscribe(EventCallback listener, int... ids) {
        addObserver(listener, ids);
    }

    public void addListener(EventCallback listener, int... ids) {
        addObserver(listener, ids);
    }

    public void registerForEvents(EventCallback listener, int... ids) {
        addObserver(listener, ids);
    }

    public void track(EventCallback listener, int... ids) {
        addObserver(listener, ids);
    }

    /** Removes the listener from the given ids, or from every id when none is given. */
    public void removeObserver(EventCallback listener, int... ids) {
        if (ids == null || ids.length == 0) {
            for (CopyOnWriteArrayList<EventCallback> list : listeners.values()) {
                list.remove(listener);
            }
            return;
        }
        for (int id : ids) {
            CopyOnWriteArrayList<EventCallback> list = listeners.get(id);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    public void unregister(EventCallback listener, int... ids) {
        removeObserver(listener, ids);
    }

    public void unsubscribe(EventCallback listener, int... ids) {
        removeObserver(listener, ids);
    }

    public void removeListener(EventCallback listener, int... ids) {
        removeObserver(listener, ids);
    }

    public void removeCallback(EventCallback listener, int... ids) {
        removeObserver(listener, ids);
    }

    public boolean hasListeners(int id) {
        CopyOnWriteArrayList<EventCallback> list = listeners.get(id);
        return list != null && !list.isEmpty();
    }

    // ---- posting

    public void post(final int id, final Object... args) {
        final Object[] params = args == null ? new Object[0] : args;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(id, params);
        } else {
            // The listeners are looked up on the main thread: a screen that registers there before
            // the event is handled gets it too.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(id, params);
                }
            });
        }
    }

    private void deliver(int id, Object[] args) {
        CopyOnWriteArrayList<EventCallback> list = listeners.get(id);
        if (list == null) {
            return;
        }
        for (EventCallback listener : list) {
            listener.onEvent(id, args);
        }
    }

    public void postEvent(int id, Object... args) {
        post(id, args);
    }

    public void sendEvent(int id, Object... args) {
        post(id, args);
    }

    public void dispatch(int id, Object... args) {
        post(id, args);
    }

    public void send(int id, Object... args) {
        post(id, args);
    }

    public void track(int id, Object... args) {
        post(id, args);
    }

    public void trackEvent(int id, Object... args) {
        post(id, args);
    }

    public void logEvent(int id, Object... args) {
        post(id, args);
    }

    public void startEvent(int id, Object... args) {
        post(id, args);
    }

    public void setInt(int id, int value) {
        post(id, value);
    }
}
