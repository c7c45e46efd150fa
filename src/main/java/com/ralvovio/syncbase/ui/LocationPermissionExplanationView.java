/*
 * Builds a vertical, horizontally centred column about background location access: a large title,
 * a message, a raised request button and a faded later button. Both buttons send clicks to
 * LocationPermissionClickListener, told apart by the 0 or 1 passed along with this view.
 * setCanRequest changes only the request button's label, and the delegate is stored for code
 * outside this class to read.
 */
package com.ralvovio.syncbase.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;

import java.util.regex.Pattern;

import unnamed.FormatUtils;
import unnamed.LayoutParamsFactory;
import unnamed.LocationPermissionClickListener;
import unnamed.LocationPermissionDelegate;
import unnamed.Patterns;
import unnamed.Typefaces;

public class LocationPermissionExplanationView extends LinearLayout {
    /**
     * Kept as a field, unlike the other children, so that setCanRequest can relabel it later.
     */
    public final TextView requestButton;

    /**
     * Public and set only through setDelegate here; nothing in this class reads it.
     */
    public LocationPermissionDelegate delegate;

    public LocationPermissionExplanationView(Context context) {
        super(context);

        // 1 is LinearLayout.VERTICAL, so the four children stack from top to bottom.
        this.setOrientation(1);

        TextView titleView = new TextView(context);
        titleView.setTextColor(-1);
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the text sizes in this view follow the user's
        // font scale.
        titleView.setTextSize(1, 32.0f);
        titleView.setText(R.string.background_location_explanation_warning_title);
        // Gravity 1 centres each line horizontally within the full-width text view.
        titleView.setGravity(1);
        titleView.setTypeface(Typefaces.get(0, "sans-serif-medium"));
        titleView.setLineSpacing(0, 1.05f);
        titleView.setLetterSpacing(0.07f);
        addView(titleView, LayoutParamsFactory.createLinear(-1, -2, 1));

        TextView messageView = new TextView(context);
        messageView.setTextColor(-1);
        messageView.setTextSize(1, 16.0f);
        messageView.setText(R.string.background_location_explanation_warning_msg);
        messageView.setGravity(1);
        messageView.setTypeface(Typefaces.get(0, "sans-serif-light"));
        addView(messageView, LayoutParamsFactory.createLinearWithMargins(-1, -2, 1, 0, 24, 0, 32));

        this.requestButton = new TextView(context);
        this.requestButton.setText(R.string.sync_needs_storage_permissions_bt_request);
        this.requestButton.setTextColor(-1);
        this.requestButton.setSingleLine(true);
        this.requestButton.setMaxLines(1);
        // Gravity 17 centres the label both ways inside the fixed-height button.
        this.requestButton.setGravity(17);
        this.requestButton.setTextSize(1, 16.0f);
        this.requestButton.setBackgroundResource(R.drawable.bt_backup_promo_blue);
        Pattern pattern = Patterns.pattern;
        this.requestButton.setPadding(FormatUtils.dp(24), 0, FormatUtils.dp(24), 0);
        this.requestButton.setClickable(true);
        this.requestButton.setAllCaps(true);
        this.requestButton.setTypeface(Typefaces.get(0, "sans-serif-medium"));
        // The elevation lifts the request button. The later button below has no elevation and is
        // drawn at half opacity.
        this.requestButton.setElevation(FormatUtils.dp(4));
        // Index 0 marks the request action; the later button passes 1 to the same listener type.
        this.requestButton.setOnClickListener(new LocationPermissionClickListener(this, 0));
        addView(this.requestButton, LayoutParamsFactory.createLinearWithMargins(-2, 42, 1, 0, 0, 0, 8));

        TextView laterButton = new TextView(context);
        laterButton.setText(R.string.later);
        laterButton.setTextColor(-1);
        laterButton.setSingleLine(true);
        laterButton.setMaxLines(1);
        laterButton.setGravity(17);
        laterButton.setTextSize(1, 16.0f);
        laterButton.setBackgroundResource(R.drawable.selectable_background_transparent_black);
        laterButton.setPadding(FormatUtils.dp(24), 0, FormatUtils.dp(24), 0);
        laterButton.setClickable(true);
        laterButton.setAllCaps(true);
        laterButton.setTypeface(Typefaces.get(0, "sans-serif-medium"));
        laterButton.setAlpha(0.5f);
        // The same listener class with index 1 separates this click from the request button's.
        laterButton.setOnClickListener(new LocationPermissionClickListener(this, 1));
        addView(laterButton, LayoutParamsFactory.createLinearWithMargins(-2, 42, 1, 0, 8, 0, 8));
    }

    /**
     * true shows the request label and false the open-settings label. Only the text changes, so
     * the click still goes to the same listener with index 0.
     */
    public void setCanRequest(boolean canRequest) {
        this.requestButton.setText(canRequest ? R.string.sync_needs_storage_permissions_bt_request : R.string.sync_needs_permissions_bt_open_settings);
    }

    public void setDelegate(LocationPermissionDelegate delegate) {
        this.delegate = delegate;
    }
}
