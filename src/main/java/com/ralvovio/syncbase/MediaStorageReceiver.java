/*
 * Logs the action of each broadcast it receives and sends analytics event 87.
 */
package com.ralvovio.syncbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Analytics;
import unnamed.CoroutineUtils;
import unnamed.Logger;

public class MediaStorageReceiver extends BroadcastReceiver {
    public static final String TAG = CoroutineUtils.tag("MediaStorageReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.format(TAG, "[onReceive] action = %s, updating storages list", action);
        // Only the analytics event is sent; no storage list is touched in this method.
        Analytics.getInstance().sendEvent(87);
    }
}
