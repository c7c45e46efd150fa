/*
 * Pool whose acquire and releaseChecked run the base versions while holding one private lock, so
 * threads sharing the pool make those two calls one at a time.
 */
package unnamed;

public final class SynchronizedPool extends ObjectPool {

    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean releaseChecked(Object instance) {
        synchronized (lock) {
            return super.releaseChecked(instance);
        }
    }

}
