/*
 * Abstract contract for writing and reading values through a long address, with one shared
 * instance each of UnsafeMemoryAccessor and FallbackMemoryAccessor held in static fields.
 */
package unnamed;

import java.util.List;

public abstract class MemoryAccessor {
    /*
     * Shared instances of the two implementations.
     */
    public static final UnsafeMemoryAccessor unsafeAccessor = new UnsafeMemoryAccessor();
    public static final FallbackMemoryAccessor fallbackAccessor = new FallbackMemoryAccessor();

    public abstract void putLong(long address, Object doc);

    public abstract void putObject(Object target, long address, Object value);

    public abstract List getObjects(long address, Object documents);

}
