package unnamed;

import java.util.ArrayList;

/**
 * Work tied to a span of a screen's life (until onStop or onDestroy): close() ends each piece in
 * the order it was added, clear() forgets them.
 */
public final class Scope {
    public final ArrayList<AutoCloseable> items = new ArrayList<>();

    public final synchronized void add(AutoCloseable item) {
        items.add(item);
    }

    public final void close() {
        ArrayList<AutoCloseable> copy;
        synchronized (this) {
            copy = new ArrayList<>(items);
        }
        for (AutoCloseable item : copy) {
            try {
                item.close();
            } catch (Exception e) {
                android.util.Log.e("Scope", "close failed", e);
            }
        }
    }

    public final synchronized void clear() {
        items.clear();
    }
}
