/*
 * Two-row list row for browsing files with a 48dp icon; title and description each get 16dp added
 * to the base left margin and an 80dp right margin, leaving room at the end of the row.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.FileItemDelegate;
import unnamed.FormatUtils;
import unnamed.LayoutParamsFactory;

/**
 * Interactive item for browsing files.
 */
public class FileListItem extends SimpleTwoRowListItem {
    static {
        FormatUtils.dp(6);
    }

    protected FileListItem(Context context) {
        super(context);
    }

    @Override
    public final FrameLayout.LayoutParams getIconLayoutParams() {
        return LayoutParamsFactory.createMarginFrame(48, 48, 19, 16, 0, 0, 0);
    }

    @Override
    public final FrameLayout.LayoutParams getTitleLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getTitleLayoutParams();
        // Adds 16dp to the base left margin rather than replacing it, so the text follows the
        // icon, while the 80dp right margin replaces the base value.
        layoutParams.setMargins(FormatUtils.dp(16) + layoutParams.leftMargin, layoutParams.topMargin, FormatUtils.dp(80), layoutParams.bottomMargin);
        return layoutParams;
    }

    @Override
    public final FrameLayout.LayoutParams getDescriptionLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getDescriptionLayoutParams();
        layoutParams.setMargins(FormatUtils.dp(16) + layoutParams.leftMargin, layoutParams.topMargin, FormatUtils.dp(80), layoutParams.bottomMargin);
        return layoutParams;
    }

    @Override
    public final void reset() {
        throw null;
    }

    public void setDelegate(FileItemDelegate delegate) {
    }

    public void setProgress(int progress, boolean animated) {
        throw null;
    }
}
