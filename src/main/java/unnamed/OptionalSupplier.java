package unnamed;

import androidx.core.util.Consumer;

import javax.inject.Provider;

/**
 * A value source that is provided later, once (DispatchRunnable kind 5): until then it is EMPTY
 * and a handler waits for it.
 */
public final class OptionalSupplier implements Provider<Object> {
    public static final Provider<Object> EMPTY = () -> null;

    public Consumer<Provider<Object>> handler;
    public volatile Provider<Object> delegate = EMPTY;

    public OptionalSupplier(Consumer<Provider<Object>> handler) {
        this.handler = handler;
    }

    @Override
    public final Object get() {
        return delegate.get();
    }
}
