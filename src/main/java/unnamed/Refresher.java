package unnamed;

/**
 * Something that reloads what it shows or holds. MultiReceiver kind 4 calls refresh() on a
 * broadcast and DeferredActionRunner kind 2 calls it when run.
 */
public interface Refresher {
    void refresh();
}
