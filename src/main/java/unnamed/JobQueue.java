/*
 * Lazily creates a value from the factory given to the constructor, which must not be null.
 * getValue runs the factory on the first call that finds no value and stores the result. Later
 * calls return the stored value without taking the lock.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class JobQueue {

    public Function0 initializer;
    /**
     * Volatile so that the unlocked read at the top of getValue sees a value fully published by
     * another thread.
     */
    public volatile Object value;

    public JobQueue(Function0 creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.initializer = creator;
    }

    // double-checked lazy initialization; the factory is dropped once used
    public final Object getValue() {
        Object current = this.value;
        if (current != null) {
            return current;
        }
        synchronized (this) {
            // Re-read under the lock, because another thread may have created the value between
            // the first check and acquiring the lock.
            Object created = this.value;
            if (created == null) {
                Function0 factory = this.initializer;
                Intrinsics.checkNotNull(factory);
                created = factory.invoke();
                this.value = created;
                this.initializer = null;
            }
            return created;
        }
    }
}
