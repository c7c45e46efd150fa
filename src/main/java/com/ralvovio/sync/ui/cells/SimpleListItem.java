package com.ralvovio.sync.ui.cells;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.LayoutUtils;
import unnamed.TypefaceUtils;

/**
 * Template class that helps to build simple list item for general use.
 * Displays a small icon in the first cell and big chunk of text after it.
 */
public class SimpleListItem extends BaseListItem {

    /**
     * Icon displayed at the cell start. Located at {@code LEFT | CENTER_VERTICAL}.
     */
    public AppCompatImageView iconView;

    /**
     * Title of the cell. Located at {@code LEFT | CENTER_VERTICAL}.
     */
    public TextView titleView;

    /**
     * Sets up dummy item view.
     *
     * @param context Context to create view from.
     */
    public SimpleListItem(final Context context) {
        super(context);
        // Every item has a fixed height of 72, which RecyclerFastScroller also takes as its item
        // height.
        setLayoutParams(LayoutUtils.createHeightParams(72));
        setBackgroundResource(2131231171);

        // The params come from an overridable method called in the constructor, so subclasses
        // shape the layout before their own fields are set.
        FrameLayout.LayoutParams iconParams = createIconParams();
        iconView = new AppCompatImageView(getContext());
        iconView.setImageResource(2131230878);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(iconView, iconParams);

        // In this class the title is centered vertically; SimpleTwoRowListItem overrides this to
        // pin it near the top so the description fits below.
        FrameLayout.LayoutParams titleParams = createTextParams();
        titleView = new TextView(getContext());
        titleView.setTextColor(0xFF4A4A4A);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setTypeface(TypefaceUtils.getTypeface("sans-serif-regular"));
        titleView.setSingleLine(true);
        // A long title is cut in the middle, so both its start and its end stay visible.
        titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        addView(titleView, titleParams);

    }

    /**
     * Subclasses override this for a different icon size or inset; it is read only once, in the
     * constructor.
     */
    public FrameLayout.LayoutParams createIconParams() {
        return LayoutUtils.createParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, 0, 0, 0);
    }

    public FrameLayout.LayoutParams createTextParams() {
        // The 72 left inset lines the text up after the icon column at 16.
        return LayoutUtils.createParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.LEFT, 72, 0, 0, 0);
    }

    /**
     * Replaces cell title with the specified string resource id.
     *
     * @param title ID of the string to display.
     */
    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    /**
     * Replaces cell title with the specified string.
     *
     * @param title String to display.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Sets icon of the view using drawable resource id.
     *
     * @param resId ID of the drawable resource.
     */
    public void setIcon(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Sets icon of the view using drawable instance.
     *
     * @param drawable Drawable to display.
     */
    public void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }


}
