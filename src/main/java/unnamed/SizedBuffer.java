/*
 * Keeps an int size for atomic updates; the updater finds _size by name, so it must stay a
 * volatile int with that name.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SizedBuffer {
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(SizedBuffer.class, "_size");
    private volatile int _size;
}
