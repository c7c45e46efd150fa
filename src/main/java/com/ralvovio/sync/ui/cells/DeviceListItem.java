/*
 * Builds a device row on top of SimpleTwoRowListItem. The row has a colored status dot as its
 * icon, an info button and a checkbox. Check changes and info clicks go to listener objects that
 * receive this row. The static getDelegate and getInfoButton accessors expose the private delegate
 * and info button. setStatus recolors the dot in place.
 */
package com.ralvovio.sync.ui.cells;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.ColorValue;
import unnamed.DeviceCheckedChangeListener;
import unnamed.DeviceInfoClickListener;
import unnamed.DeviceListItemDelegate;
import unnamed.DeviceStatus;
import unnamed.LayoutUtils;
import unnamed.StatusDotDrawable;
import unnamed.AppUtils;

public class DeviceListItem extends SimpleTwoRowListItem {

    public static final ColorValue BLACK_COLOR = new ColorValue(-16777216);
    public CheckBox checkBox;
    public ImageView infoButton;
    /**
     * Field initializers run after super() and before the constructor body, so this listener
     * already exists when the checkbox registers it.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new DeviceCheckedChangeListener(this);
    private StatusDotDrawable iconDrawable;
    private DeviceListItemDelegate delegate;

    /**
     * Static accessors that hand the private delegate and info button to code outside the class.
     * getDelegate returns null until setDelegate is called.
     */
    public static DeviceListItemDelegate getDelegate(DeviceListItem item) {
        return item.delegate;
    }

    public static ImageView getInfoButton(DeviceListItem item) {
        return item.infoButton;
    }

    public DeviceListItem(Context context) {
        super(context);

        this.infoButton = new ImageView(getContext());
        infoButton.setImageResource(2131230997);
        infoButton.setScaleType(ImageView.ScaleType.CENTER);
        infoButton.setBackgroundResource(2131231220);
        infoButton.setClickable(true);
        infoButton.setOnClickListener(new DeviceInfoClickListener(this));

        addView(infoButton, LayoutUtils.frameParams(48, -1, 21, 0, 0, 0, 0));

        // The dot drawable is kept in a field so setStatus can recolor it without setting a new
        // icon.
        iconDrawable = new StatusDotDrawable();
        setIcon(iconDrawable);

        checkBox = new CheckBox(context);
        checkBox.setOnCheckedChangeListener(this.checkedChangeListener);
        addView(checkBox, LayoutUtils.frameParams(-2, -2, 21, 0, 0, 8, 0));
    }

    @Override
    protected final FrameLayout.LayoutParams createIconParams() {
        return LayoutUtils.frameParams(12, 12, 3 | 16, 16, 0, 0, 0);
    }

    /**
     * The title gets 48dp margins on both sides. The description overrides only its left margin,
     * so both rows start at the same indent.
     */
    @Override
    protected final FrameLayout.LayoutParams createTextParams() {
        FrameLayout.LayoutParams layoutParams = super.createTextParams();
        layoutParams.leftMargin = AppUtils.dp(48.0F);
        layoutParams.rightMargin = AppUtils.dp(48.0F);
        return layoutParams;
    }

    @Override
    protected final FrameLayout.LayoutParams createDescriptionParams() {
        FrameLayout.LayoutParams layoutParams = super.createDescriptionParams();
        layoutParams.leftMargin = AppUtils.dp(48.0F);
        return layoutParams;
    }

    /**
     * status must not be null; the dot takes whatever color the status reports.
     */
    public void setStatus(DeviceStatus status) {
        iconDrawable.setColor(status.getColor());
    }

    public void setDelegate(DeviceListItemDelegate delegate) {
        this.delegate = delegate;
    }
}
