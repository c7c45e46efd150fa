/*
 * A blank row whose layout params come from LayoutUtils.listItemParams(100).
 */
package com.ralvovio.sync.ui.cells;

import android.content.Context;

import unnamed.LayoutUtils;

public class EmptyListItem extends BaseListItem {

    public EmptyListItem(Context context) {
        super(context);
        setLayoutParams(LayoutUtils.listItemParams(100));
    }
}
