package unnamed;

/** Turns the analytics client's sending off (opt out) or on, on its own thread. */
public final class OptOutAction implements Runnable {
    public final AnalyticsClient client;
    public final AnalyticsClient owner;
    public final boolean optOut;

    public OptOutAction(AnalyticsClient client, AnalyticsClient owner, boolean optOut) {
        this.client = client;
        this.owner = owner;
        this.optOut = optOut;
    }

    @Override
    public void run() {
        synchronized (client) {
            client.optOut = optOut;
        }
    }
}
