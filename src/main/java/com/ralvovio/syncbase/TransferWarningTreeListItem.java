/*
 * Shows a TransferWarningTreeEntry search result as a list row titled with the entry's spanned
 * text in the default style.
 */
package com.ralvovio.syncbase;

import android.content.Context;

import com.ralvovio.syncbase.ui.BaseListItem;
import com.ralvovio.synccore.TransferWarningTreeEntry;

import unnamed.SpanStyle;
import unnamed.SearchResult;
import kotlin.jvm.internal.Intrinsics;

public final class TransferWarningTreeListItem extends BaseListItem {
	public TransferWarningTreeListItem(Context context) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	@Override
	public final void bind(SearchResult src) {
		TransferWarningTreeEntry entry;
		if (src instanceof TransferWarningTreeEntry) {
			entry = (TransferWarningTreeEntry) src;
		} else {
			entry = null;
		}
		// Any other SearchResult, or null, fails the instanceof check and leaves the row as it
		// was.
		if (entry != null) {
			setTitle(entry.getSpannedString(SpanStyle.DEFAULT));
		}
	}
}
