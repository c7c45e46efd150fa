package unnamed;

/**
 * Extends TimeProvider with a delay operation and a millisecond reading.
 */
public interface TimeSource extends TimeProvider {
    long delayBy(long delay);

    long readMillis();
}
