/*
 * Base FrameLayout for list rows; reset() is an empty hook that row subclasses override.
 */
package com.ralvovio.sync.ui.cells;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseListItem extends FrameLayout {

    public BaseListItem(Context context) {
        super(context);
    }

    public void reset() {
    }
}
