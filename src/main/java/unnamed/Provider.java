/*
 * Interface for a source that returns an object on demand.
 */
package unnamed;

public interface Provider {
    Object provide();
}
