/*
 * Switch that remembers its checked-change listener so it can change state without notifying it:
 * setChecked(checked, false) detaches the listener, updates the state, then reattaches the stored
 * one.
 */
package com.ralvovio.syncbase.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public class SyncSwitch extends SwitchCompat {
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SyncSwitch(Context context) { super(context); }
    public SyncSwitch(Context context, AttributeSet attrs) { super(context, attrs); }
    public SyncSwitch(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setChecked(boolean checked, boolean animated) {
        // Only the animated flag decides notification: false removes the listener around the
        // change, while true notifies as usual.
        if (!animated) super.setOnCheckedChangeListener(null);
        super.setChecked(checked);
        if (!animated) super.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        // Stored here because SwitchCompat gives no getter, and the quiet setChecked needs it to
        // reattach.
        checkedChangeListener = listener;
    }
}
