package com.ralvovio.sync.ui.cells;

import android.content.Context;
import androidx.annotation.StringRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.LayoutUtils;
import unnamed.TypefaceUtils;

/**
 * Template class that helps to build simple list item with one extra row.
 * Displays two lines of text next to the icon.
 */
public class SimpleTwoRowListItem extends SimpleListItem {

    /**
     * Description of the cell. Located at {@code LEFT | BOTTOM}.
     */
    protected TextView descriptionView;

    /**
     * Sets up dummy item view.
     *
     * @param context Context to create view from.
     */
    public SimpleTwoRowListItem(final Context context) {
        // The superclass constructor has already called createTextParams, so the title layout from
        // this class is in place before the description is built.
        super(context);

        // Taken from an overridable method so subclasses can change margins; it runs before
        // subclass fields are set.
        FrameLayout.LayoutParams descriptionParams = createDescriptionParams();
        descriptionView = new TextView(getContext());
        descriptionView.setTextColor(0xFF848484);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        descriptionView.setTypeface(TypefaceUtils.getTypeface("sans-serif-regular"));
        descriptionView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        descriptionView.setSingleLine();
        addView(descriptionView, descriptionParams);

    }

    public FrameLayout.LayoutParams createDescriptionParams() {
        // Matches the width of the parent and sits 15 above the bottom, at the same 72 inset as
        // the title.
        return LayoutUtils.createParams(-1, -2, Gravity.BOTTOM | Gravity.LEFT, 72, 0, 0, 15);
    }

    @Override
    public FrameLayout.LayoutParams createTextParams() {
        // Top gravity with a 13 top margin puts the title on the first row of two, not in the
        // vertical center.
        return LayoutUtils.createParams(-1, -2, Gravity.LEFT, 72, 13, 0, 0);
    }

    /**
     * Replaces description with the specified string resource id.
     *
     * @param description ID of the string to display.
     */
    public void setDescription(@StringRes int description) {
        descriptionView.setText(description);
    }

    /**
     * Replaces description with the specified string.
     *
     * @param description String to display.
     */
    public void setDescription(CharSequence description) {
        descriptionView.setText(description);
    }
}
