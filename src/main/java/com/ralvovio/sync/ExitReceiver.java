/*
 * Handles its broadcast by calling exit on the shared CoreManager, ignoring the context and
 * intent.
 */
package com.ralvovio.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CoreManager;

public class ExitReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CoreManager.getInstance().exit();
    }
}
