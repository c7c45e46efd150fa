/*
 * Shows the splash layout and schedules SplashTimerTask with code 1 on a java.util.Timer to run
 * after 3000 ms; the back button does nothing.
 */
package com.ralvovio.sync.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ralvovio.sync.R;

import java.util.Timer;

import unnamed.CoroutineUtils;
import unnamed.Logger;
import unnamed.SplashTimerTask;

public class SplashActivity extends Activity {
    public static final String TAG = CoroutineUtils.tag("SplashActivity");

    @Override
    public final void onBackPressed() { /* disable back button for splash */ }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setTheme(R.style.Splash);
        setContentView(R.layout.splash);

        // The "started" flag is saved in onSaveInstanceState, so a recreated instance does not
        // schedule a second timer.
        boolean started = savedInstanceState != null && savedInstanceState.getBoolean("started");
        if (!started) {
            // The Timer runs the task on its own background thread, not on the main thread.
            new Timer().schedule(new SplashTimerTask(this, 1), 3000);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("started", true);
    }
}
