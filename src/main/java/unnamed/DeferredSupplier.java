/*
 * Holds a value source that may not be set yet, starting from the UNINITIALIZED sentinel, and lets
 * listeners wait for it. A listener added while the sentinel is still stored is chained into a
 * node list under the object's monitor, and one added after a value exists is called at once. get
 * forwards to whatever source is stored at that moment.
 */
package unnamed;

public final class DeferredSupplier implements ValueSource, Deferred {
    public static final LazyTag UNSET_PLACEHOLDER = new LazyTag(5);
    public static final SentinelValue UNINITIALIZED = new SentinelValue(5);
    public ValueListener listeners;
    public volatile ValueSource value;

    public DeferredSupplier(LazyTag valueListener, ValueSource valueSource) {
        this.listeners = valueListener;
        this.value = valueSource;
    }

    // Notifies the listener at once if a value is already set, otherwise queues it.
    public final void addListener(ValueListener valueListener) {
        // Unlocked read of the volatile field, so once a real source is stored, listeners are
        // served without taking the lock.
        ValueSource current = this.value;
        SentinelValue sentinelValue = UNINITIALIZED;
        if (current != sentinelValue) {
            valueListener.onValue(current);
            return;
        }
        // Re-checks under the lock, since the value may have been set between the first read and
        // here.
        synchronized(this) {
            ValueSource latest = this.value;
            if (latest == sentinelValue) {
                ValueListener previousListeners = this.listeners;
                current = null;
                // Builds a new node holding the previous chain and the new listener, so earlier
                // listeners stay reachable.
                this.listeners = new ListenerNode(2, previousListeners, valueListener);
            } else {
                current = latest;
            }
        }
        // A null current marks the queued case; the callback runs outside the synchronized block.
        if (current != null) {
            valueListener.onValue(current);
        }
    }

    @Override
    public final Object get() {
        return this.value.get();
    }
}
