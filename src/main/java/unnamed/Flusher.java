package unnamed;

/**
 * Writes out what it has buffered (DispatchingRunnable kind 16).
 */
public interface Flusher {
    void flush();
}
