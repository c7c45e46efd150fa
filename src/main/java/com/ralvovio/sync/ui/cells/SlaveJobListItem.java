/*
 * Two-row list item whose only change is replacing the default icon.
 */
package com.ralvovio.sync.ui.cells;

import android.content.Context;

public class SlaveJobListItem extends SimpleTwoRowListItem {

    public SlaveJobListItem(final Context context) {
        super(context);

        setIcon(2131231152);
    }
}
