package unnamed;

/**
 * Work that is run later on a handler's thread: DispatchingRunnable kind 23 calls post() there.
 */
public interface ViewPoster {
    void post();
}
