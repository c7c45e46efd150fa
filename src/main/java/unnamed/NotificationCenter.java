package unnamed;

/**
 * Another name of the event bus: the one implementation is Analytics.
 */
public final class NotificationCenter {
    private NotificationCenter() {
    }

    public static Analytics getInstance() {
        return Analytics.getInstance();
    }

    public static Analytics inst() {
        return Analytics.getInstance();
    }
}
