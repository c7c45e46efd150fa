package unnamed;

/**
 * The screen that lists the access requests (HostBrowserFragment); a request answered from a row
 * closes it.
 */
public interface RequestOwner {
    void close();
}
