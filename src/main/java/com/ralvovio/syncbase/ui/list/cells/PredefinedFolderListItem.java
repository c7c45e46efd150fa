/*
 * Two-row list cell with a fixed icon and an add button on the right, whose taps go to a
 * ClickListener bound to this item. The text overrides reserve room on the right for that button,
 * and setDelegate only stores the delegate.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvovio.syncbase.R;

import java.util.regex.Pattern;

import unnamed.FormatUtils;
import unnamed.Patterns;
import unnamed.ClickListener;
import unnamed.LayoutParamsFactory;
import unnamed.PredefinedDelegate;

public class PredefinedFolderListItem extends SimpleTwoRowListItem {

    public PredefinedDelegate delegate;

    public PredefinedFolderListItem(final Context context) {
        super(context);

        // The icon view already exists at this point because SimpleListItem's constructor created
        // it.
        setIcon(R.drawable.backup_on);

        final ImageView actionIcon = new ImageView(context);
        actionIcon.setImageResource(R.drawable.ic_add);
        actionIcon.setScaleType(ImageView.ScaleType.CENTER);
        actionIcon.setBackgroundResource(R.drawable.selectable_background_borderless);
        actionIcon.setOnClickListener(new ClickListener(this, 25));
        addView(actionIcon, LayoutParamsFactory.createLayoutParams(48, 48, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 16, 0));
    }

    @Override
    public final FrameLayout.LayoutParams getTitleLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getTitleLayoutParams();
        Pattern pattern = Patterns.pattern;
        // 64 is the button's 48 width plus its 16 right margin, so the title ellipsizes before it
        // reaches the button. This runs during the superclass constructor, before this class's
        // fields exist.
        layoutParams.rightMargin = FormatUtils.dpToPx(64);
        return layoutParams;
    }

    @Override
    public final FrameLayout.LayoutParams getDescriptionLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getDescriptionLayoutParams();
        Pattern pattern = Patterns.pattern;
        layoutParams.rightMargin = FormatUtils.dpToPx(64);
        return layoutParams;
    }

    public void setDelegate(PredefinedDelegate predefinedDelegate) {
        delegate = predefinedDelegate;
    }
}
