/*
 * Base frame for list rows, with empty bind and reset hooks that subclasses override to show a
 * search result and to clear state before the row is reused.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.SearchResult;

public class BaseListItem extends FrameLayout {

    public BaseListItem(Context context) {
        super(context);
    }

    public void bind(SearchResult result) {
    }

    public void reset() {
    }
}
