/*
 * Holds settings, a network callback and analytics together in final fields. The constructor takes
 * the concrete DefaultResultCallback, but the field exposes it as ResultCallback2.
 */
package unnamed;

public final class Dependencies {

    public final AppSettings2 settings;
    public final ResultCallback2 network;
    public final Analytics analytics;

    public Dependencies(AppSettings2 settings, DefaultResultCallback network, Analytics analytics) {
        this.settings = settings;
        this.network = network;
        this.analytics = analytics;
    }
}
