/*
 * Routes each launch. The first run, tracked by a SharedPreferences flag, opens the splash screen.
 * Later runs record where the launch came from and then open either the migration screen or the
 * main screen with a copy of the launch intent. Every branch finishes this activity.
 */
package com.ralvovio.sync.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ralvovio.sync.MainSyncActivity;
import com.ralvovio.sync.R;
import com.ralvovio.sync.SyncApplication;
import com.ralvovio.sync.migration.MigrationActivity;

import unnamed.Analytics2;
import unnamed.AppComponent;
import unnamed.AppPrefs;
import unnamed.AppVersionInfo;
import unnamed.CoroutineUtils;
import unnamed.DeviceConfig;
import unnamed.FormatUtils;
import unnamed.Logger;

public class StartActivity extends Activity {
    public static final String TAG = CoroutineUtils.tag("StartActivity");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreate");
        SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);
        // The flag defaults to true and is written as false straight away with commit, which
        // writes synchronously, so only the very first launch sees true.
        final boolean isFirstRun = prefs.getBoolean("firstrun", true);

        if (isFirstRun) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("firstrun", false);
            edit.commit();
        }

        // Later launches use the Invisible theme, set before super.onCreate so that it applies.
        if (!isFirstRun) {
            setTheme(R.style.Invisible);
        }

        super.onCreate(savedInstanceState);

        if (SyncApplication.isInitialized) {
            if (AppVersionInfo.version == null) {
                AppPrefs.putBoolean("simple_mode", false);
            }
        }

        // For example, an app version of "1.3.x" together with a stored version of "1.4.x" turns
        // simple_mode off.
        if (AppVersionInfo.version != null && AppVersionInfo.version.startsWith("1.3") && AppPrefs.getVersion().startsWith("1.4")) {
            AppPrefs.putBoolean("simple_mode", false);
        }

        DeviceConfig.get().update(this);

        Intent intent = getIntent();

        // actual activity logic here
        if (isFirstRun) {
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            if (getIntent().getBooleanExtra("from_push", false)) {
                Analytics2.sourceWay = "Push";
            }
            // This check runs second, so when both extras are set the source is recorded as
            // "Service".
            if (getIntent().getBooleanExtra("from_notification", false)) {
                Analytics2.sourceWay = "Service";
            }
            // The component instance is fetched before needsMigration is asked.
            AppComponent.getInstance();
            if (AppComponent.needsMigration()) {
                String tag = FormatUtils.TAG;
                startActivity(new Intent(this, MigrationActivity.class));
            } else {
                // The copy keeps the launch intent's data and extras and only changes the target
                // class to MainSyncActivity.
                intent = new Intent(intent);
                intent.setClass(getApplicationContext(), MainSyncActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }
}
