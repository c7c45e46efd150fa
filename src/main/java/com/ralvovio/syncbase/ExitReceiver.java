/*
 * Logs each broadcast it receives, with the intent's text or "null", and sends analytics event 91;
 * it does nothing else.
 */
package com.ralvovio.syncbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Analytics;
import unnamed.Logger;

public class ExitReceiver extends BroadcastReceiver {
    public static final String TAG = "RSync_" + "ExitReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String data;
        // The null check keeps the log call working even when no intent is delivered.
        if (intent != null) {
            data = intent.toString();
        } else {
            data = "null";
        }
        Logger.format(TAG, "receive event: %s", data);

        Analytics analytics = Analytics.getInstance();
        analytics.sendEvent(91);
    }
}
