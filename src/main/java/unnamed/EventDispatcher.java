package unnamed;

/**
 * Another name of the event bus: the one implementation is Analytics.
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static Analytics getInstance() {
        return Analytics.getInstance();
    }

    public static Analytics inst() {
        return Analytics.getInstance();
    }
}
