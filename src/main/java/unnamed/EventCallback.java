package unnamed;

/**
 * Listener of the in-process event bus (Analytics): gets each event id it registered for, with the
 * arguments that were posted.
 */
public interface EventCallback {
    void onEvent(int id, Object... args);
}
