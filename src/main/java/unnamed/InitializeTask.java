package unnamed;

import android.content.Context;

/** The analytics client's start, on its own thread: the install id. */
public final class InitializeTask implements Runnable {
    public final AnalyticsClient client;
    public final Context context;
    public final AnalyticsClient owner;

    public InitializeTask(AnalyticsClient client, Context context, AnalyticsClient owner) {
        this.client = client;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public void run() {
        client.initializeDevice(context);
    }
}
