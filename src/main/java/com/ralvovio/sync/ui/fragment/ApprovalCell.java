/*
 * Builds a 72 dp list row whose constraint container holds four views: a fixed title from a string
 * resource, a divider, an ApprovalCellItem and a clickable FrameLayout overlay.
 * ApprovalLayoutFunction positions these views. The title, description and icon setters forward to
 * the inner item, so only that item's content varies from row to row. Clicks on the overlay go to
 * ClickRouter, and setDelegate stores the presenter in delegate.
 */
package com.ralvovio.sync.ui.fragment;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvovio.sync.R;
import com.ralvovio.syncbase.ui.SyncConstraintLayout;
import com.ralvovio.syncbase.ui.list.cells.BaseListItem;

import unnamed.ApprovalLayoutFunction;
import unnamed.ApprovalPresenter;
import unnamed.ClickRouter;
import unnamed.LayoutParamsFactory;

public final class ApprovalCell extends BaseListItem {

    /**
     * The inner two-row item; setTitle, setDescription and setIcon all write to it.
     */
    public final ApprovalCellItem content;
    public ApprovalPresenter delegate;

    public ApprovalCell(Context context) {
        super(context);
        SyncConstraintLayout container = new SyncConstraintLayout(context);
        setBackgroundResource(R.drawable.selectable_background_white_light_gray);

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        title.setTextColor(0xff0097ee);
        title.setText(R.string.for_finish_set_up);
        container.addView(title);

        View divider = new View(context);
        divider.setBackgroundColor(0xffe3e3e3);
        container.addView(divider);

        ApprovalCellItem approvalCellItem = new ApprovalCellItem(context);
        // Made non-clickable so the item does not consume taps itself.
        approvalCellItem.setClickable(false);
        container.addView(approvalCellItem);
        content = approvalCellItem;

        View sendRequest = new FrameLayout(context);
        container.addView(sendRequest);
        sendRequest.setBackgroundResource(R.drawable.selectable_transparent);
        // ClickRouter receives this cell and the overlay view, with DEFAULT_VALUE (0) as its last
        // argument.
        sendRequest.setOnClickListener(new ClickRouter(this, sendRequest, DEFAULT_VALUE));

        // The container is added with -1 sizes, which is MATCH_PARENT in Android layout params.
        addView(container, LayoutParamsFactory.sizedParams(-1, -1));
        // Constraints are edited only after all four views have been added, because the layout
        // function receives them by reference.
        container.editConstraints(new ApprovalLayoutFunction(this, sendRequest, divider, title, 0));
        setLayoutParams(LayoutParamsFactory.fixedHeightParams(72));
        setBackgroundResource(R.drawable.selectable_background_white_light_gray);
    }
    public static final int DEFAULT_VALUE = 0;

    public final void setDelegate(ApprovalPresenter delegate) {
        this.delegate = delegate;
    }


    public final void setDescription(String dsc) {
        this.content.setDescription(dsc);
    }

    public final void setIcon(int resId) {
        this.content.setIcon(resId);
    }

    public final void setTitle(String title) {
        this.content.setTitle(title);
    }

}
