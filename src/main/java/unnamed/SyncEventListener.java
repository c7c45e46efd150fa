package unnamed;

/**
 * Event bus listener whose handler is named onSyncEvent.
 */
public interface SyncEventListener extends EventCallback {
    void onSyncEvent(int id, Object... args);

    @Override
    default void onEvent(int id, Object... args) {
        onSyncEvent(id, args);
    }
}
