package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated below API 28 (DispatchingRunnable kind 0): if the old record
 * is destroyed without being started again, its stop is queued by hand when it pauses
 * (RecreateHelper.queueStop posts DispatchTask2 kind 4). DispatchTask2 kind 2 sets currentToken,
 * kind 3 unregisters these callbacks.
 */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentToken;
    public Activity activity;
    public final int recordHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
        this.recordHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (destroyed && !stopQueued && !started
                && RecreateHelper.queueStop(currentToken, recordHashCode, activity)) {
            stopQueued = true;
            currentToken = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
