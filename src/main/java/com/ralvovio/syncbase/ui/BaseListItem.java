/*
 * Builds a list cell: a main icon on the left, a text column holding a title over a single-line
 * description, and on the right a secondary icon plus a secondary text that starts hidden. Setters
 * replace text, visibility and icons. The two size setters resize an icon and move the matching
 * margin of the text column so the text stays clear of it.
 */
package com.ralvovio.syncbase.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncImageView;

import unnamed.ColorRes;
import unnamed.FormatUtils;
import unnamed.ItemClickListener;
import unnamed.LayoutParamsFactory;
import unnamed.Typefaces;

/**
 * Extends a class of the same simple name in another package, so the parent must be written in
 * full.
 */
public class BaseListItem extends com.ralvovio.syncbase.ui.list.cells.BaseListItem {
    public final TextView titleView;
    public final TextView descriptionView;
    public final SyncImageView mainIconView;
    public final SyncImageView secondaryIconView;
    public final LinearLayout textContainer;

    public BaseListItem(Context context) {
        super(context);

        setBackgroundResource(R.drawable.list_item_selector);
        setLayoutParams(LayoutParamsFactory.widthOnly(WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextColor(ColorRes.textPrimary);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setSingleLine(false);
        titleView.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-regular"));
        titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        descriptionView = new TextView(context);
        descriptionView.setTextColor(0xFF848484);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        descriptionView.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-regular"));
        descriptionView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        descriptionView.setSingleLine();

        // Not kept in a field and starts GONE, so nothing here can fill or show it.
        TextView secondaryTextView = new TextView(context);
        secondaryTextView.setTextColor(0xFF848484);
        secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        secondaryTextView.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-regular"));
        secondaryTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        secondaryTextView.setSingleLine();
        secondaryTextView.setVisibility(GONE);

        mainIconView = new SyncImageView(context);
        mainIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        secondaryIconView = new SyncImageView(context);
        secondaryIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        LinearLayout descriptionContainer = new LinearLayout(context);
        descriptionContainer.setOrientation(LinearLayout.HORIZONTAL);
        descriptionContainer.addView(descriptionView, LayoutParamsFactory.sized(MATCH_PARENT, WRAP_CONTENT));

        textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        textContainer.addView(titleView, LayoutParamsFactory.sized(MATCH_PARENT, WRAP_CONTENT));
        textContainer.addView(descriptionContainer, LayoutParamsFactory.sized(MATCH_PARENT, WRAP_CONTENT));

        // The left margin of 72 and the right margin of 80 leave room for the icons. Because the
        // text column is added first, the icons are drawn on top of it.
        addView(textContainer, LayoutParamsFactory.withGravityMargins(MATCH_PARENT, MATCH_PARENT, Gravity.LEFT | Gravity.CENTER_VERTICAL, 72, 13, 80, 15));
        addView(mainIconView, LayoutParamsFactory.withGravityMargins(WRAP_CONTENT, WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, 0, 0, 0));
        addView(secondaryIconView, LayoutParamsFactory.withGravityMargins(48, MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        addView(secondaryTextView, LayoutParamsFactory.withGravityMargins(WRAP_CONTENT, WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 16, 0));
    }

    /**
     * The listener is discarded, so calling this changes nothing.
     */
    public final void setClickListener(ItemClickListener listener) {
        // The listener is not kept.
    }

    public final void setDescription(CharSequence text) {
        this.descriptionView.setText(text);
    }

    public final void setDescriptionVisibility(int visibility) {
        this.descriptionView.setVisibility(visibility);
    }

    public final void setMainIcon(int res) {
        this.mainIconView.setImageResource(res);
    }

    /**
     * Sets the icon to a square of iconSizeDp and the text column's left margin to iconSizeDp +
     * 32. For example, 40 gives a 40dp icon and a 72dp margin, which matches the 72 used at
     * construction.
     */
    public final void setMainIconSize(int iconSizeDp) {
        View view = this.mainIconView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            ViewGroup.LayoutParams params = this.mainIconView.getLayoutParams();
            if (params != null) {
                params.height = FormatUtils.dp(iconSizeDp);
                params.width = FormatUtils.dp(iconSizeDp);
                view.setLayoutParams(params);
            }
        }

        view = this.textContainer;
        if (this.textContainer.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // Throws ClassCastException if the text column's parameters are not margin
                // parameters.
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                marginParams.leftMargin = FormatUtils.dp(iconSizeDp + 32);
                // Setting the parameters again is what makes the changed margin take effect
                // through a new layout.
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Same as setMainIconSize, but for the right side and with 24 extra. For example, 24 gives a
     * 24dp icon and a 48dp right margin.
     */
    public final void setSecondaryIconSize(int iconSizeDp) {
        View view = this.secondaryIconView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            ViewGroup.LayoutParams params = this.secondaryIconView.getLayoutParams();
            if (params != null) {
                params.height = FormatUtils.dp(iconSizeDp);
                params.width = FormatUtils.dp(iconSizeDp);
                view.setLayoutParams(params);
            }
        }

        view = this.textContainer;
        if (this.textContainer.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                marginParams.rightMargin = FormatUtils.dp(iconSizeDp + 24);
                view.setLayoutParams(params);
            }
        }
    }

    public final void setTitle(CharSequence text) {
        this.titleView.setText(text);
    }
}
