/*
 * SearchView subclass whose shorter constructors chain down to the three-argument one, defaulting
 * attrs to null and the style attribute to AppCompat's searchViewStyle.
 */
package com.ralvovio.syncbase.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.R;

public class SyncSearchView extends SearchView {
    public SyncSearchView(Context context) {
        this(context, null);
    }

    public SyncSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.searchViewStyle);
    }

    public SyncSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
