package unnamed;

/**
 * Told when a search view closes; returns true to keep it from clearing and iconifying.
 */
public interface SearchCloseListener {
    boolean onClose();
}
