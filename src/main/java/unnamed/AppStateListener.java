package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Turns the UI going to the foreground or the background into events 12 (UI opened) and 13
 * (UI closed) on the bus.
 */
public class AppStateListener {
    public void onBecameForeground(WeakReference<Activity> activity) {
        Logger.info(ActivityTracker.TAG, "onBecameForeground");
        Analytics.getInstance().post(12, activity);
    }

    public void onBecameBackground(WeakReference<Activity> activity) {
        Logger.info(ActivityTracker.TAG, "onBecameBackground");
        Analytics.getInstance().post(13, activity);
    }
}
