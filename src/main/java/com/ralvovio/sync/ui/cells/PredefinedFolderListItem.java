/*
 * Two-row list item with a replaced icon and one action button at the end of the row. Clicks on
 * the button go to a PredefinedClickListener built around this item. The static getDelegate
 * accessor exposes the delegate stored by setDelegate.
 */
package com.ralvovio.sync.ui.cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.AppUtils;
import unnamed.LayoutUtils;
import unnamed.PredefinedClickListener;
import unnamed.PredefinedDelegate;

public class PredefinedFolderListItem extends SimpleTwoRowListItem {

    /**
     * Button used to display the dropdown menu.
     */
    private ImageView actionButton;

    /**
     * Delegate that handles button click events.
     */
    private PredefinedDelegate delegate;

    public static PredefinedDelegate getDelegate(PredefinedFolderListItem item) {
        return item.delegate;
    }

    /**
     * Sets up a list item with folder icon and an action button.
     *
     * @param context Context used to create this view.
     */
    public PredefinedFolderListItem(Context context) {
        super(context);

        setIcon(2131230881);

        actionButton = new ImageView(context);
        actionButton.setImageResource(2131230891);
        actionButton.setScaleType(ImageView.ScaleType.CENTER);
        actionButton.setBackgroundResource(2131231220);
        // The listener holds this item, and the delegate stays null until setDelegate is called.
        actionButton.setOnClickListener(new PredefinedClickListener(this));
        addView(actionButton, LayoutUtils.createParams(48, 48, 21, 0, 0, 16, 0));
    }

    /**
     * Runs inside SimpleListItem's constructor before this class's fields are assigned, so it may
     * rely only on super and AppUtils.
     */
    @Override
    public final FrameLayout.LayoutParams createTextParams() {
        FrameLayout.LayoutParams params = super.createTextParams();
        // 64 is the 48-wide button plus its 16 right margin, so the title stops before the button.
        params.rightMargin = AppUtils.dp(64.0F);
        return params;
    }

    /**
     * Runs inside SimpleTwoRowListItem's constructor and uses the same right margin as the title
     * row.
     */
    @Override
    public final FrameLayout.LayoutParams createDescriptionParams() {
        FrameLayout.LayoutParams params = super.createDescriptionParams();
        params.rightMargin = AppUtils.dp(64.0F);
        return params;
    }

    public void setDelegate(PredefinedDelegate delegate) {
        this.delegate = delegate;
    }
    
}
