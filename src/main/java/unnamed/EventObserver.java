package unnamed;

/**
 * Second name of EventCallback.
 */
public interface EventObserver extends EventCallback {
}
