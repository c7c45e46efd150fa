package com.ralvovio.syncbase;

import android.content.Context;

import com.ralvovio.syncbase.ui.BaseListItem;

import unnamed.FilesWarning;
import unnamed.JobPriority;
import unnamed.ListItem;
import unnamed.SearchResult;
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
		if (warning != null) {
			// The title comes from ListItem.formatTitle using the default priority.
			setTitle(ListItem.formatTitle(warning, JobPriority.DEFAULT));
		}
	}
}
