/*
 * Shares one process-wide AtomicBoolean that any thread can test and set atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AtomicFlags {
    public static final AtomicBoolean flag = new AtomicBoolean();
}
