/*
 * On any broadcast it re-initializes the application, sends analytics event 85 and starts
 * SyncService as a foreground service from the application context.
 */
package com.ralvovio.syncbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.ralvovio.sync.SyncApplication;

import unnamed.Analytics;
import unnamed.AppHolder;

public final class RestartReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The held application must be a SyncApplication, or this cast throws ClassCastException.
        SyncApplication app = (SyncApplication) AppHolder.instance.application;
        app.initialize();

        Analytics.getInstance().sendEvent(85);

        Context appContext = (Context) AppHolder.instance.context;
        Intent syncService = new Intent(appContext, SyncService.class);
        // ContextCompat uses startForegroundService on API 26 and later and startService below
        // that; on newer APIs the service has to call startForeground shortly after it starts.
        ContextCompat.startForegroundService(appContext, syncService);
    }
}
