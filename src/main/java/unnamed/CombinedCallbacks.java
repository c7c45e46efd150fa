/*
 * Merges ResultCallback and ErrorCallback into one type that declares nothing of its own.
 */
package unnamed;

public interface CombinedCallbacks extends ResultCallback, ErrorCallback {
}
