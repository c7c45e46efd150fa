/*
 * AtomicReference that also carries a plain, non-atomic tag field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TaggedReference extends AtomicReference {
    public Object tag;
}
