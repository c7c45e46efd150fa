/*
 * Fills a list row from a transfer error or warning: errors show their message with an error icon,
 * warnings a title chosen by warning type with a warning icon, and both get a human-readable
 * update time as the description. Any other input leaves the row unchanged.
 */
package com.ralvovio.syncbase;

import android.content.Context;

import com.ralvovio.syncbase.ui.BaseListItem;
import com.ralvovio.synccore.BaseTransferError;
import com.ralvovio.synccore.TransferError;
import com.ralvovio.synccore.TransferWarning;
import com.ralvovio.synccore.TransferWarningFiles;
import com.ralvovio.synccore.TransferWarningTimeDiff;
import com.ralvovio.synccore.TransferWarningTracker;
import com.ralvovio.synccore.TransferWarningTree;

import unnamed.FormatUtils;
import unnamed.SearchResult;
import kotlin.jvm.internal.Intrinsics;

public final class TransferWarningListItem extends BaseListItem {
	public TransferWarningListItem(Context context) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	@Override
	public final void bind(SearchResult src) {
		BaseTransferError warning;
		if (src instanceof BaseTransferError) {
			warning = (BaseTransferError) src;
		} else {
			warning = null;
		}
		if (warning != null) {
			// A BaseTransferError that is neither TransferError nor TransferWarning gets no title
			// or icon, only the description.
			if (warning instanceof TransferError) {
				setTitle(((TransferError) warning).getMessage());
				setMainIcon(R.drawable.ic_error);
			} else if (warning instanceof TransferWarning) {
				String title;
				// Plural cases pick the variant by getSize() cast to int and format the first file
				// name with the count of the other files; for size 3 the text names one file and
				// the number 2.
				switch (((TransferWarning) warning).getWarningType()
				) {
					// NO_SOURCE and INVALIDATED_FILES cast to TransferWarningTree, the other file
					// cases to TransferWarningFiles; a warning of another subtype throws
					// ClassCastException.
					case NO_SOURCE:
						title = getContext().getResources().
								getQuantityString(R.plurals.transfer_warning_no_source, (int) warning.getSize(),
										((TransferWarningTree) warning).getFirstFileName(), warning.getSize() - 1);
						break;
					case CANNOT_READ_ACL:
						title = getContext().getResources().
								getQuantityString(R.plurals.transfer_warning_cannot_read_acl, (int) warning.getSize(),
										((TransferWarningFiles) warning).getFirstFileName(), warning.getSize() - 1);
						break;
					case CANNOT_WRITE_ACL:
						title = getContext().getResources().
								getQuantityString(R.plurals.transfer_warning_permissions_failed_files, (int) warning.getSize(),
										((TransferWarningFiles) warning).getFirstFileName(), warning.getSize() - 1);
						break;
					case CONFLICT:
						title = getContext().getResources().
								getQuantityString(R.plurals.transfer_warning_conflict, (int) warning.getSize(),
										((TransferWarningFiles) warning).getFirstFileName(), warning.getSize() - 1);
						break;
					case MODIFIED_FILES:
						title = getContext().getResources().
								getQuantityString(R.plurals.transfer_warning_modified_files, (int) warning.getSize(),
										((TransferWarningFiles) warning).getFirstFileName(), warning.getSize() - 1);
						break;
					case LOCKED_FILES:
						title = getContext().getResources().
								getQuantityString(R.plurals.transfer_warning_locked_files, (int) warning.getSize(),
										((TransferWarningFiles) warning).getFirstFileName(), warning.getSize() - 1);
						break;
					case CANNOT_SET_MODIFICATION_TIME:
						title = getContext().getResources().
								getQuantityString(R.plurals.transfer_warning_cannot_set_mtime, (int) warning.getSize(),
										((TransferWarningFiles) warning).getFirstFileName(), warning.getSize() - 1);
						break;
					case TIME_DIFF:
						// TIME_DIFF names the peer instead of a file count.
						title = getContext().getResources().
								getString(R.string.transfer_warning_time_diff, ((TransferWarningTimeDiff) warning).getPeerId());
						break;
					case TRACKER_ERROR:
						TransferWarningTracker tracker = (TransferWarningTracker) warning;
						// TRACKER_ERROR uses a fixed title; the cast above still requires a
						// TransferWarningTracker.
						title = getContext().getString(R.string.transfer_warning_title_tracker_error);
						break;
					case INVALIDATED_FILES:
						title = getContext().getResources().
								getQuantityString(R.plurals.transfer_warning_invalidated_files, (int) warning.getSize(),
										((TransferWarningTree) warning).getFirstFileName(), warning.getSize() - 1);
						break;
					default:
						// Types without a dedicated string show the warning type's own text.
						title = ((TransferWarning) warning).getWarningType().toString();
						break;
				}

				Intrinsics.checkNotNull(title);
				setTitle(title);
				setMainIcon(R.drawable.ic_warning);
			}

			// getUpdated() is scaled by 1000 before formatting, so an update value of 90 reaches
			// getHumanReadableTime as 90000.
			String updated = FormatUtils.getHumanReadableTime(getContext(), warning.getUpdated() * 1000, 0);
			Intrinsics.checkNotNullExpressionValue(updated, "getHumanReadableTime(...)");
			setDescription(updated);
		}
	}
}
