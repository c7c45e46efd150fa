/*
 * Contract for an item that exposes a long identifier through getIdentifier.
 */
package unnamed;

public interface SearchResult {
    long getIdentifier();
}
