package unnamed;

/**
 * A host activity as a listener of the event bus: it gets the event ids it registers for
 * (onEvent(int, Object...), which MainSyncActivity implements).
 */
public interface ActivityCallbacks extends EventCallback {
}
