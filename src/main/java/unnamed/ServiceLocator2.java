package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made once, on first get(), by its factory (a Kotlin `by lazy`, so a kotlin.Lazy): the
 * app's process-wide singletons (AppContainer, the battery state...) are held this way.
 */
public final class ServiceLocator2 implements Lazy<Object> {
    private Function0 factory;
    private volatile Object value;

    public ServiceLocator2(Function0 factory) {
        this.factory = factory;
    }

    public Object get() {
        Object current = value;
        if (current != null) {
            return current;
        }
        synchronized (this) {
            if (value == null) {
                value = factory.invoke();
                factory = null;
            }
            return value;
        }
    }

    @Override
    public Object getValue() {
        return get();
    }

    @Override
    public boolean isInitialized() {
        return value != null;
    }
}
