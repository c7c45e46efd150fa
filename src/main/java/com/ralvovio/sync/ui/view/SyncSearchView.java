/*
 * Search view whose one- and two-argument constructors both end in the three-argument one, with
 * R.attr.searchViewStyle as the default style attribute.
 */
package com.ralvovio.sync.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvovio.sync.R;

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
