package unnamed;

/** The one AnalyticsClient of the process. */
public final class AnalyticsRegistry {
    private static final AnalyticsClient client = new AnalyticsClient();

    public static AnalyticsClient getClient() {
        return client;
    }
}
