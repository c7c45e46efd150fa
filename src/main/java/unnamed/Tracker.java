package unnamed;

/**
 * The analytics tracker that CrashHandler flushes before the process dies. The client behind it
 * (AnalyticsRegistry's stand-in) keeps its events in memory and sends none, so nothing waits to be
 * handed on: flush() only logs how many events it holds.
 */
public final class Tracker {
    public static final Tracker instance = new Tracker();

    public void flush() {
        AnalyticsClient client = AnalyticsRegistry.getClient();
        synchronized (client) {
            Logger.debug(AnalyticsClient.TAG, "[flush] " + client.events.size() + " events kept");
        }
    }
}
