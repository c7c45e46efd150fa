/*
 * Row with no content of its own, relying on the base class's empty bind and reset.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;

public class EmptyListItem extends BaseListItem {

    public EmptyListItem(Context context) {
        super(context);
    }
}
