package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the activities to tell whether the app's UI is in the foreground. A pause is taken as
 * leaving only if no activity resumes within half a second, so moving between the app's own
 * screens does not count.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = CoroutineUtils.tag("ActivityTracker");
    public static ActivityTracker instance;

    public boolean inForeground;
    public boolean paused = true;
    public Handler handler;
    public CopyOnWriteArrayList<AppStateListener> listeners;
    private Runnable pendingCheck;

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !inForeground;
        inForeground = true;
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
            pendingCheck = null;
        }
        if (wasBackground) {
            WeakReference<Activity> ref = new WeakReference<>(activity);
            for (AppStateListener listener : listeners) {
                listener.onBecameForeground(ref);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        final WeakReference<Activity> ref = new WeakReference<>(activity);
        pendingCheck = new Runnable() {
            @Override
            public void run() {
                pendingCheck = null;
                if (inForeground && paused) {
                    inForeground = false;
                    for (AppStateListener listener : listeners) {
                        listener.onBecameBackground(ref);
                    }
                }
            }
        };
        handler.postDelayed(pendingCheck, 500L);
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
