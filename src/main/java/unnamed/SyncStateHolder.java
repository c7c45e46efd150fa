/*
 * Mutable record tying a Repository and a SectionUtils listener to a RouteSelector state. The
 * state starts at DEFAULT, next to a counter and the last timestamp.
 */
package unnamed;

public final class SyncStateHolder {
    public final Repository repository;
    public final SectionUtils listener;

    public RouteSelector state;
    public int counter;
    public long lastTimestamp;

    public SyncStateHolder(Repository repo, SectionUtils listener) {
        this.repository = repo;
        this.listener = listener;
        this.state = RouteSelector.DEFAULT;
    }
}
