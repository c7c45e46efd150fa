/*
 * Root layout for a simple table row that never intercepts touches, so every touch event is passed
 * on to its child views.
 */
package com.ralvovio.syncbase.ui.table;

import android.content.Context;
import android.view.MotionEvent;

import com.ralvovio.syncbase.ui.SyncConstraintLayout;

public final class RowsKt$createSimpleRow$root$1 extends SyncConstraintLayout {

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public RowsKt$createSimpleRow$root$1(Context context) {
        super(context);
    }
}
