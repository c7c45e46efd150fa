package unnamed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * A firebase value source that is provided later, once (DispatchRunnable kind 5): until then it
 * is EMPTY and a handler waits for it. (The library's own optional provider is package-private.)
 */
public final class OptionalSupplier implements Provider<Object> {
    public static final Provider<Object> EMPTY = () -> null;

    public Deferred.DeferredHandler<Object> handler;
    public volatile Provider<Object> delegate = EMPTY;

    public OptionalSupplier(Deferred.DeferredHandler<Object> handler) {
        this.handler = handler;
    }

    @Override
    public final Object get() {
        return delegate.get();
    }
}
