package unnamed;

/**
 * A timeout that its host restarts on every event (DispatchingRunnable kind 9): it runs its action
 * only once a second has passed without a new event (ScheduledRunnable kind 7), and kind 6 stops a
 * pending one.
 */
public final class Timeout {
    public final Runnable action;
    public boolean pending;

    public Timeout(Runnable action) {
        this.action = action;
    }
}
