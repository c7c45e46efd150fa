/*
 * Abstract base for sinks that are an atomic integer counter themselves; delivering an item
 * through onItem always throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractCounterSubscriber extends AtomicInteger implements ItemSink {

    @Override
    public final boolean onItem(Object t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
