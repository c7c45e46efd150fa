/*
 * A two-row list item that differs from its parent only by placing the description 4 dp lower.
 */
package com.ralvovio.sync.ui.fragment;

import android.content.Context;
import android.widget.FrameLayout;

import com.ralvovio.syncbase.ui.list.cells.SimpleTwoRowListItem;

import unnamed.FormatUtils;

public final class ApprovalCellItem extends SimpleTwoRowListItem {

    @Override
    public final FrameLayout.LayoutParams getDescriptionLayoutParams() {
        // It starts from the params the parent builds and adds 4 dp, converted to pixels, to their
        // top margin.
        FrameLayout.LayoutParams params = super.getDescriptionLayoutParams();
        params.topMargin = params.topMargin + FormatUtils.dpToPx(4);
        return params;
    }

    public ApprovalCellItem(Context context) {
        super(context);
    }
}
