/*
 * Two-row list cell that uses SimpleTwoRowListItem's layout and setters unchanged.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;

public class TransfersListItem extends SimpleTwoRowListItem {

    public TransfersListItem(final Context context) {
        super(context);
    }

}
