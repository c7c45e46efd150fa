/*
 * Holds tuning values and markers for a coroutine semaphore: the spin-cycle and segment-size
 * limits are looked up by property name with defaults 100 and 16, next to four separately created
 * named markers.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = AccessRepository.getIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final ClosedMarker PERMIT = new ClosedMarker("PERMIT", 2);
    public static final ClosedMarker TAKEN = new ClosedMarker("TAKEN", 2);
    public static final ClosedMarker BROKEN = new ClosedMarker("BROKEN", 2);
    public static final ClosedMarker CANCELLED = new ClosedMarker("CANCELLED", 2);
    public static final int segmentSize = AccessRepository.getIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
