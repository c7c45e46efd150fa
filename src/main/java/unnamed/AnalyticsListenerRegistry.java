/*
 * Creates and tracks one measurement event listener connector per analytics origin, registering it
 * with the AppMeasurementSdk given at construction. Only the origins "fiam" and "clx" produce a
 * connector. Each connector wraps the caller's listener and is stored in a concurrent map keyed by
 * origin, so a second registration for the same origin is refused.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsListenerRegistry implements AnalyticsRegistry2 {
    public final AppMeasurementSdk analytics;
    public final ConcurrentHashMap listeners;

    public AnalyticsListenerRegistry(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.analytics = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    public static volatile AnalyticsListenerRegistry instance;

    public final AnalyticsResult registerListener(String str, EventListener2 listener) {
        Preconditions.checkNotNull(listener);
        // Origins in the excluded set are refused before any map lookup.
        if (!!AnalyticsOrigins.EXCLUDED.contains(str)) {
            return null;
        }
        // An existing non-null entry blocks re-registration. An empty origin skips this check, but
        // it then matches neither known origin and returns null below.
        if (!str.isEmpty() && this.listeners.containsKey(str) && this.listeners.get(str) != null) {
            return null;
        }
        Object obj2;
        if ("fiam".equals(str)) {
            FiamConnector obj = new FiamConnector();
            obj2 = obj;
            obj.listener = listener;
            this.analytics.registerOnMeasurementEventListener(new FiamEventListener(obj));
            obj.events = new HashSet();
        } else {
            obj2 = null;
            if ("clx".equals(str)) {
                ClxConnector obj3 = new ClxConnector();
                obj2 = obj3;
                obj3.listener = listener;
                this.analytics.registerOnMeasurementEventListener(new ClxEventListener(obj3));
            }
        }
        if (obj2 == null) {
            return null;
        }
        this.listeners.put(str, obj2);
        return new AnalyticsResult(16);
    }
}
