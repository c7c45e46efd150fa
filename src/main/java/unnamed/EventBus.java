package unnamed;

/**
 * Another name of the event bus: the one implementation is Analytics.
 */
public final class EventBus {
    private EventBus() {
    }

    public static Analytics getInstance() {
        return Analytics.getInstance();
    }

    public static Analytics inst() {
        return Analytics.getInstance();
    }
}
