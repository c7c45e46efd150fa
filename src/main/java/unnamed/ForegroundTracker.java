package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tells the analytics client when the app's screens come and go (its sessions). */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public AnalyticsClient client;

    @Override
    public void onActivityResumed(Activity activity) {
        client.inForeground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        client.inForeground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
