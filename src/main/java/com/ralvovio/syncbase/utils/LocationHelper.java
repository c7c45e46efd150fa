/*
 * Broadcast receiver that, for any non-null intent, logs the intent's action, refreshes
 * AccessRepository with the application holder's context and posts an analytics event.
 */
package com.ralvovio.syncbase.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Analytics;
import unnamed.AccessRepository;
import unnamed.AppHolder;
import unnamed.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class LocationHelper extends BroadcastReceiver {
    public static boolean enabled = true;
    public static final String logTag = "RSync_".concat("LocationHelper");

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        if (intent == null) {
            return;
        }
        Logger.log(logTag, intent.getAction());
        AppHolder holder = AppHolder.holder;
        if (holder == null) {
            // AppHolder.holder must be set before a broadcast arrives. Otherwise this throws, and
            // both the refresh and the event are skipped.
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        AccessRepository.update((Context) holder.context);
        Analytics.getInstance().postEvent(95);
    }
}
