package unnamed;

/**
 * Second name of Logger: its static log methods are inherited.
 */
public final class AppLogger extends Logger {
    private AppLogger() {
    }
}
