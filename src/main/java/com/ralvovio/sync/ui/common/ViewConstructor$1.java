/*
 * Frame layout that takes every touch gesture for itself, so its children never receive touch
 * events and the events go to this view's onTouchEvent instead.
 */
package com.ralvovio.sync.ui.common;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class ViewConstructor$1 extends FrameLayout {
    public ViewConstructor$1(Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }
}
