package unnamed;

/**
 * Holds one pending action, run at most once (DispatchingRunnable kind 6).
 */
public final class ActionHolder {
    public Runnable action;

    public ActionHolder(Runnable action) {
        this.action = action;
    }
}
