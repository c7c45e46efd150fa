package com.ralvovio.sync.ui.cells;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.AppUtils;
import unnamed.LayoutUtils;
import unnamed.StatusDrawable;
import unnamed.UserStatus;

/**
 * List cell for a single peer. Displays two rows of text and a user icon with a custom tint.
 * Implemented with a next-arrow optional view.
 */
public class UserListItem extends SimpleTwoRowListItem {

    /**
     * Icon with dynamic color tint, either green or gray.
     */
    private StatusDrawable statusDrawable = new StatusDrawable();

    /**
     * Arrow icon displayed at the end of the item.
     */
    private ImageView arrowView;

    /**
     * Sets up a list item with a status icon and an arrow.
     *
     * @param context Context used to create this view.
     */
    public UserListItem(final Context context) {
        super(context);

        // The same drawable is kept for the whole life of the item; setStatus only changes its
        // color.
        setIcon(statusDrawable);
        arrowView = new ImageView(context);
        arrowView.setImageResource(2131230926);
        // The arrow starts at half alpha; setActive scales it further, so it is always dimmer than
        // the text.
        arrowView.setAlpha(0.5f);

        addView(arrowView, LayoutUtils.createParams(-2, -2, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 16, 0));
    }

    /**
     * Shows/hides arrow icon at the end of the item.
     *
     * @param enabled Icon visibility state.
     */
    public void setNextArrowVisibility(boolean enabled) {
        arrowView.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public final FrameLayout.LayoutParams createIconParams() {
        // A 12 by 12 status dot takes the place of the full-size icon, so the text insets shrink
        // to 48.
        return LayoutUtils.createParams(12, 12, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, 0, 0, 0);
    }

    @Override
    public final FrameLayout.LayoutParams createTextParams() {
        FrameLayout.LayoutParams params = super.createTextParams();
        // Runs during the superclass constructor; statusDrawable and arrowView are not yet set
        // here.
        params.leftMargin = AppUtils.dp(48.0F);
        return params;
    }

    @Override
    public final FrameLayout.LayoutParams createDescriptionParams() {
        FrameLayout.LayoutParams params = super.createDescriptionParams();
        params.leftMargin = AppUtils.dp(48.0F);
        return params;
    }

    /**
     * Sets tint of the status icon basing on the specified user status.
     *
     * @param status Colored status.
     */
    public void setStatus(UserStatus status) {
        int color;
        // Every status except ONLINE, including any added later, shows the gray color. A null
        // status throws.
        switch (status) {
            case ONLINE:
                color = 0xFF5FC93C;
                break;
            default:
                color = 0xFFB7B7B7;
                break;
        }
        statusDrawable.setColor(color);
    }

    /**
     * Dims the item when it is not active.
     *
     * @param active Activity status.
     */
    public void setActive(boolean active) {
        float alpha = active ? 1f : 0.5f;
        titleView.setAlpha(alpha);
        descriptionView.setAlpha(alpha);
        iconView.setAlpha(alpha);
        // The arrow stays at half the item alpha: 0.5 when active and 0.25 when inactive.
        arrowView.setAlpha(alpha * 0.5f);
    }
}
