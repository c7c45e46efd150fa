/*
 * Two-row list item that adds nothing to SimpleTwoRowListItem's layout.
 */
package com.ralvovio.sync.ui.cells;

import android.content.Context;

public class TransfersListItem extends SimpleTwoRowListItem {

    public TransfersListItem(final Context context) {
        super(context);
    }
}
