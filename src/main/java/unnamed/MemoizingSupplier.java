/*
 * Caches the result of a wrapped ValueProvider: the first get calls the delegate once under a
 * lock, and later calls return the stored value. toString shows the cached value once it is
 * computed, otherwise the delegate.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements ValueProvider, Serializable {
    public final ValueProvider delegate;
    /**
     * Being transient, the flag is false and the value null after deserialization, so the delegate
     * runs again on the first get. Being volatile, the flag makes the value written before it
     * visible to threads that see it set.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(ValueProvider valueProvider) {
        this.delegate = valueProvider;
    }

    @Override
    public final Object get() {
        // Double-checked locking: the unlocked check is the fast path, and the locked recheck
        // keeps two racing threads from both calling the delegate. A null result is cached too,
        // since only the flag marks completion.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object description;
        if (this.initialized) {
            String valueText = String.valueOf(this.value);
            // 25 is the length of "<supplier that returned " plus ">", and 19 below is that of
            // "Suppliers.memoize(" plus ")". Example: a cached 42 prints
            // "Suppliers.memoize(<supplier that returned 42>)".
            StringBuilder builder = new StringBuilder(valueText.length() + 25);
            builder.append("<supplier that returned ");
            builder.append(valueText);
            builder.append(">");
            description = builder.toString();
        } else {
            description = this.delegate;
        }
        String descriptionText = String.valueOf(description);
        StringBuilder result = new StringBuilder(descriptionText.length() + 19);
        result.append("Suppliers.memoize(");
        result.append(descriptionText);
        result.append(")");
        return result.toString();
    }
}
