/*
 * Two-row list row for a device: a status badge in the icon slot shows a connection state, and a
 * checkbox at the end of the row reports changes to a checked-change listener built with this row.
 * Title and description are both inset 48dp on the left to clear the 12dp badge, and the title
 * also 48dp on the right so it stays clear of the checkbox.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import android.graphics.drawable.ColorDrawable;

import unnamed.CheckedChangeListener;
import unnamed.ConnectionState;
import unnamed.ListDelegate;
import unnamed.FormatUtils;
import unnamed.LayoutParamsFactory;
import unnamed.StatusBadge;

public class DeviceListItem extends SimpleTwoRowListItem {
    static {
        new ColorDrawable(0xFF000000);
    }

    public final CheckBox checkBox;
    public final StatusBadge statusIcon;
    public ListDelegate delegate;
    /**
     * Built in the field initializer, so it already exists when the constructor attaches it to the
     * checkbox.
     */
    public final CheckedChangeListener checkedListener = new CheckedChangeListener(this, 0);

    public DeviceListItem(Context context) {
        super(context);
        statusIcon = new StatusBadge();
        setIcon(statusIcon);

        checkBox = new CheckBox(context);
        checkBox.setOnCheckedChangeListener(checkedListener);
        addView(checkBox, LayoutParamsFactory.createMarginFrame(-2, -2, 21, 0, 0, 8, 0));
    }

    @Override
    public final FrameLayout.LayoutParams getIconLayoutParams() {
        // The 12x12 size is what the 48dp text insets below are laid out around.
        return LayoutParamsFactory.createMarginFrame(12, 12, 19, 16, 0, 0, 0);
    }

    @Override
    public final FrameLayout.LayoutParams getTitleLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getTitleLayoutParams();
        layoutParams.leftMargin = FormatUtils.dp(48);
        layoutParams.rightMargin = FormatUtils.dp(48);
        return layoutParams;
    }

    @Override
    public final FrameLayout.LayoutParams getDescriptionLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getDescriptionLayoutParams();
        layoutParams.leftMargin = FormatUtils.dp(48);
        return layoutParams;
    }

    public void setDelegate(ListDelegate delegate) {
        this.delegate = delegate;
    }

    public void setStatus(ConnectionState status) {
        // The badge receives the state's getValue() result rather than the state object.
        statusIcon.setState(status.getValue());
    }
}
