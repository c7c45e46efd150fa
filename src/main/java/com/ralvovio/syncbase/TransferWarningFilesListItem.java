/*
 * Binds a FilesWarning search result to a list row by setting its title.
 */
package com.ralvovio.syncbase;

import android.content.Context;

import com.ralvovio.syncbase.ui.BaseListItem;

import unnamed.FilesWarning;
import unnamed.ListItem;
import unnamed.SearchResult;
import unnamed.SpanStyle;
import kotlin.jvm.internal.Intrinsics;

public final class TransferWarningFilesListItem extends BaseListItem {
	public TransferWarningFilesListItem(Context context) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	@Override
	public final void bind(SearchResult src) {
		FilesWarning warning;
		if (src instanceof FilesWarning) {
			warning = (FilesWarning) src;
		} else {
			warning = null;
		}
		// A null src or a result of another type fails the instanceof check, so the row is left
		// unchanged.
		if (warning != null) {
			// The title is the file's styled text in the default span style.
			setTitle(ListItem.getSpannedString(warning, SpanStyle.DEFAULT));
		}
	}
}
