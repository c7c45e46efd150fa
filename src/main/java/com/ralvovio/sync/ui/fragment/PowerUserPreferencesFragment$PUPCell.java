/*
 * A list row for one power-user preference, built on a two-row title and description cell: it
 * hides the inherited icon and adds a right-aligned value label and a switch. setValue drives the
 * row in three steps. It calls setType to pick which widget is visible, fills either the switch or
 * the label, then styles the title, description and value regular or emphasized depending on
 * whether the preference is at its default. The row intercepts every touch, so its child widgets
 * never receive taps themselves.
 */
package com.ralvovio.sync.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvovio.sync.service.PowerUserPreference;
import com.ralvovio.sync.ui.cells.SimpleTwoRowListItem;
import com.ralvovio.sync.ui.common.SyncSwitch;

import unnamed.PreferenceType;
import unnamed.ThemeColors;
import unnamed.TypefaceUtils;
import unnamed.LayoutUtils;
import unnamed.AppUtils;

public class PowerUserPreferencesFragment$PUPCell extends SimpleTwoRowListItem {
    private SyncSwitch switchView;
    private TextView valueText;

    public PowerUserPreferencesFragment$PUPCell(Context context) {
        super(context);
        this.setLayoutParams(LayoutUtils.createRecyclerItem(-2));
        this.iconView.setVisibility(View.GONE);
        this.valueText = new TextView(context);
        this.valueText.setTextSize(1, 16.0F);
        this.valueText.setTextColor(-11908534);
        // The 80dp cap plus single-line end ellipsis keep long values inside the right-hand strip
        // that the 96 right margin of the title and description params leaves free.
        this.valueText.setMaxWidth(AppUtils.dpToPx(80.0F));
        this.valueText.setSingleLine(true);
        this.valueText.setMaxLines(1);
        this.valueText.setEllipsize(TextUtils.TruncateAt.END);
        // The label and the switch share the same right, vertically centered anchor; this works
        // because setType keeps only one of them visible.
        this.addView(this.valueText,
                LayoutUtils.createFrameWithMargins(-2, -2, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 16, 0));
        this.switchView = new SyncSwitch(context);
        this.switchView.setShowText(false);
        this.switchView.setChecked(false);
        this
                .addView(this.switchView, LayoutUtils.createFrameWithMargins(-2, -2, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 8, 0));
        this.titleView.setTextSize(1, 16.0F);
        this.descriptionView.setTextSize(1, 14.0F);
    }

    @Override
    protected final FrameLayout.LayoutParams createDescriptionParams() {
        // The right margin of 96 reserves room for the value label or switch on the same row.
        return LayoutUtils.createFrameWithMargins(-1, -2, Gravity.BOTTOM | Gravity.LEFT, 16, 0, 96, 8);
    }

    @Override
    protected final FrameLayout.LayoutParams createTextParams() {
        return LayoutUtils.createFrameWithMargins(-1, -2, Gravity.LEFT, 16, 8, 96, 26);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true for every event routes all touches to the row itself rather than to the
        // switch or label, so a tap anywhere acts on the row as a whole.
        return true;
    }

    public void setType(PreferenceType type) {
        // BOOL shows the switch; every other type shows the text label instead.
        this.switchView.setVisibility(type == PreferenceType.BOOL ? View.VISIBLE : View.GONE);
        this.valueText.setVisibility(type != PreferenceType.BOOL ? View.VISIBLE : View.GONE);
    }

    public void setValue(PowerUserPreference value) {
        this.setType(value.getType());
        // The value is turned into text first; for BOOL it is parsed back, so any string other
        // than "true" in any letter case leaves the switch unchecked.
        String str = value.getValue().toString();
        if (value.getType() == PreferenceType.BOOL) {
            this.switchView.setChecked(Boolean.parseBoolean(str), false);
        } else {
            // An empty STR value shows a lowercased resource string in hint colour instead of a
            // blank label. The else branch restores the primary colour, since setValue can be
            // called again on the same row with a different value.
            if (value.getType() == PreferenceType.STR && str.isEmpty()) {
                this.valueText.setTextColor(ThemeColors.textHint);
                str = this.getContext().getString(2131755295).toLowerCase();
            } else {
                this.valueText.setTextColor(ThemeColors.textPrimary);
            }

            this.valueText.setText(str);
        }

        // Non-default values are emphasized with the medium font family where font families are
        // supported, otherwise with the bold style of the default typeface.
        if (AppUtils.supportsFontFamilies()) {
            Typeface typeface = TypefaceUtils.get(value.isDefault() ? "sans-serif-regular" : "sans-serif-medium");
            this.titleView.setTypeface(typeface);
            this.descriptionView.setTypeface(typeface);
            this.valueText.setTypeface(typeface);
        } else {
            int style = !value.isDefault() ? Typeface.BOLD : Typeface.NORMAL;
            this.titleView.setTypeface(null, style);
            this.descriptionView.setTypeface(null, style);
            this.valueText.setTypeface(null, style);
        }

    }
}
