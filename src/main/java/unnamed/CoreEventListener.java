package unnamed;

/**
 * Event bus listener whose handler is named onMediaEvent.
 */
public interface CoreEventListener extends EventCallback {
    void onMediaEvent(int id, Object... args);

    @Override
    default void onEvent(int id, Object... args) {
        onMediaEvent(id, args);
    }
}
