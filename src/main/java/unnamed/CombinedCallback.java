/*
 * A single type that is both an xy and a uy, adding no members of its own.
 */
package unnamed;

public interface CombinedCallback extends xy, uy {}
