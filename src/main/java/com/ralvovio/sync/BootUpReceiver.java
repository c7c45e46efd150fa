/*
 * Broadcast receiver that, when the stored autostart preference is true, initializes the
 * application held by AppHolder and records analytics event 85. It never inspects the intent, so
 * it reacts the same way to any broadcast delivered to it.
 */
package com.ralvovio.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Analytics;
import unnamed.AppHolder;
import unnamed.AppPrefs;
import unnamed.BaseApplication;
import kotlin.jvm.internal.Intrinsics;

public class BootUpReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The default is false, so nothing happens when the key was never written.
        if (AppPrefs.prefs.getBoolean("autostart", false)) {
            AppHolder holder = AppHolder.instance;
            if (holder != null) {
                ((BaseApplication) holder.application).initialize();
                Analytics.getInstance().track(85);
                return;
            }
            // A null holder means it was never set, so Kotlin's uninitialized lateinit error is
            // thrown instead of continuing.
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
    }
}
