/*
 * Switch that keeps its own copy of the checked-change listener, so setChecked can change the
 * state with or without notifying it.
 */
package com.ralvovio.sync.ui.common;

import android.content.Context;
import androidx.appcompat.widget.SwitchCompat;
import android.util.AttributeSet;

public class SyncSwitch extends SwitchCompat {

    private OnCheckedChangeListener checkedChangeListener;

    public SyncSwitch(Context context) {
        super(context);
    }

    public SyncSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        // This copy lets setChecked reattach the listener after muting it.
        checkedChangeListener = listener;
    }

    /**
     * When callListener is false, the listener is detached before the change and restored
     * afterwards, so the toggle happens silently.
     */
    public void setChecked(boolean checked, boolean callListener) {
        if (!callListener) {
            super.setOnCheckedChangeListener(null);
        }
        super.setChecked(checked);
        if (!callListener) {
            super.setOnCheckedChangeListener(checkedChangeListener);
        }
    }
}
