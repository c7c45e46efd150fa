/*
 * Relays a broadcast into the app's event system: each onReceive logs the call and posts event id
 * 75, with no arguments, through the shared EventDispatcher.
 */
package com.ralvovio.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.EventDispatcher;
import unnamed.Logger;
import unnamed.AppUtils;

public class ManuallySleepReceiver extends BroadcastReceiver {

    private static String TAG = AppUtils.makeLogTag("ManuallySleepReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.log(true, TAG, "onReceive");

        EventDispatcher.getInstance().postEvent(75);
    }
}
