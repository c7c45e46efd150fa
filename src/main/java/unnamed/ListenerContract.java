/*
 * Combines the Observer and Listener contracts into one interface, adding nothing.
 */
package unnamed;

public interface ListenerContract extends Observer, Listener {
}
