/*
 * Receiver whose only effect is to log its arrival and send analytics event 75. Neither the
 * context nor the intent's contents are read, so every broadcast it receives counts the same.
 */
package com.ralvovio.sync.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Analytics;
import unnamed.FormatUtils;
import unnamed.Logger;

public class ManuallySleepReceiver extends BroadcastReceiver {

    public static final String TAG = FormatUtils.makeTag("ManuallySleepReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger.info(TAG, "onReceive");
        Analytics.getInstance().sendEvent(75);
    }
}
