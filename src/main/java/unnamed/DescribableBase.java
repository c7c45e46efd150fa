/*
 * Abstract base whose toString gives the simple class name, '@' and the hex identity address, e.g.
 * Foo@1a2b3c; subclasses supply transform.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

public abstract class DescribableBase {
    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this);
    }

    public abstract Object transform(Object obj);
}
