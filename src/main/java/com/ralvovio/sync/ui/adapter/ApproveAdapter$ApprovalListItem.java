/*
 * Builds the list row for one pending access request. It hides the inherited icon and places
 * accept and decline image buttons plus a thin divider on the row. It gives the title and
 * description rows matching margins. ApproveAdapter creates and fills these rows. The adapter also
 * tags both buttons with the request entry bound to the row.
 */
package com.ralvovio.sync.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvovio.sync.ui.cells.SimpleTwoRowListItem;

import unnamed.LayoutUtils;
import unnamed.AppUtils;

public class ApproveAdapter$ApprovalListItem extends SimpleTwoRowListItem {

    private View divider;
    /**
     * Package-private so ApproveAdapter can clear these buttons' click listeners and tag them with
     * the bound entry on each getView() call.
     */
    ImageView acceptButton;
    ImageView declineButton;

    public ApproveAdapter$ApprovalListItem(Context context) {
        super(context);

        setLayoutParams(LayoutUtils.listViewParams(72));

        // The inherited icon slot is hidden, so only the text, the two buttons and the divider are
        // visible.
        iconView.setVisibility(View.GONE);

        this.acceptButton = new ImageView(context);
        acceptButton.setScaleType(ImageView.ScaleType.CENTER);
        acceptButton.setImageResource(2131230903);
        acceptButton.setBackgroundResource(2131231220);
        addView(acceptButton, LayoutUtils.frameParams(48, 48, 21, 0, 0, 72, 0));

        this.declineButton = new ImageView(context);
        declineButton.setScaleType(ImageView.ScaleType.CENTER);
        declineButton.setImageResource(2131230906);
        declineButton.setBackgroundResource(2131231220);
        addView(declineButton, LayoutUtils.frameParams(48, 48, 21, 0, 0, 8, 0));

        divider = new View(context);
        divider.setBackgroundColor(419430400);
        addView(divider, LayoutUtils.frameParams(1, 42, 21, 0, 0, 64, 0));
    }

    /**
     * Both text overrides set the same 16dp left and 120dp right margins. Title and description
     * therefore line up, and the rightmost 120dp of the row stays free of text.
     */
    @Override
    protected final FrameLayout.LayoutParams createDescriptionParams() {
        FrameLayout.LayoutParams layoutParams = super.createDescriptionParams();
        layoutParams.leftMargin = AppUtils.dp(16.0F);
        layoutParams.rightMargin = AppUtils.dp(120.0F);
        return layoutParams;
    }

    @Override
    protected final FrameLayout.LayoutParams createTextParams() {
        FrameLayout.LayoutParams layoutParams = super.createTextParams();
        layoutParams.leftMargin = AppUtils.dp(16.0F);
        layoutParams.rightMargin = AppUtils.dp(120.0F);
        return layoutParams;
    }
}
