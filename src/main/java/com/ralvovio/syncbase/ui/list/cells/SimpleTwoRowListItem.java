/*
 * Adds a gray single-line description row under SimpleListItem's title. The title moves from
 * vertically centered to the top of the row, and the description is pinned to the bottom. Both
 * start at the same left inset of 72.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.Typefaces;
import unnamed.LayoutParamsFactory;

public class SimpleTwoRowListItem extends SimpleListItem {

    public final TextView description;

    public SimpleTwoRowListItem(final Context context) {
        super(context);

        final FrameLayout.LayoutParams descriptionLayoutParams = getDescriptionLayoutParams();
        description = new TextView(getContext());
        description.setTextColor(0xff848484);
        description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        description.setTypeface(Typefaces.get(0, "sans-serif-regular"));
        description.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        description.setSingleLine();
        this.addView(description, descriptionLayoutParams);
    }

    @Override
    public FrameLayout.LayoutParams getTitleLayoutParams() {
        // This override also places the title created in SimpleListItem's constructor. Full width
        // lets subclasses bound the text with a right margin, so the ellipsizing takes effect
        // there.
        return LayoutParamsFactory.createLayoutParams(-1, -2, Gravity.LEFT, 72, 13, 0, 0);
    }

    public FrameLayout.LayoutParams getDescriptionLayoutParams() {
        return LayoutParamsFactory.createLayoutParams(-1, -2, Gravity.BOTTOM | Gravity.LEFT, 72, 0, 0, 15);
    }

    public void setDescription(int i) {
        description.setText(i);
    }

    public void setDescription(CharSequence charSequence) {
        description.setText(charSequence);
    }
}
