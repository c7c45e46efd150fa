/*
 * Registers a broadcast receiver on a context, choosing between the flagged and the unflagged
 * registerReceiver overloads according to zan.zaa().
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import unnamed.CompatBase;

public final class zao extends CompatBase {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (zan.zaa()) {
            // Inside this branch zan.zaa() has already returned true, so the ternary yields 2,
            // Context.RECEIVER_EXPORTED, unless the second call returns something different.
            return context.registerReceiver(receiver, filter, true != zan.zaa() ? 0 : 2);
        }
        return context.registerReceiver(receiver, filter);
    }
}
