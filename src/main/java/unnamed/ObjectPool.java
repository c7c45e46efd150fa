/*
 * Fixed-capacity LIFO pool: acquire returns the most recently released object, and release stores
 * one while there is room.
 */
package unnamed;

public class ObjectPool {
    public final Object[] items;
    public int size;

    public ObjectPool() {
        this(256);
    }

    public ObjectPool(int maxSize) {
        // Capacity must be positive; the no-argument constructor uses 256.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxSize];
    }

    public Object acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            Object instance = items[lastPooledIndex];
            // The slot is nulled so the pool keeps no reference to an object it has handed out.
            items[lastPooledIndex] = null;
            --size;
            return instance;
        }
        // An empty pool yields null.
        return null;
    }

    public void release(Object instance) {
        // When full, release drops the instance without any signal.
        if (size < items.length) {
            items[size] = instance;
            ++size;
        }
    }

    public boolean releaseChecked(Object instance) {
        // Scans by identity, so the cost is linear in size. It throws on a duplicate and, unlike
        // release, returns false when full.
        for (int i = 0; i < size; ++i) {
            if (items[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size < items.length) {
            items[size] = instance;
            ++size;
            return true;
        }
        return false;
    }
}
