/*
 * List row that shows a core state error: bind uses the error's description as the title, its code
 * plus a formatted timestamp as the description, and picks a warning or error icon from its type.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.CoreStateError;

import unnamed.FormatUtils;
import unnamed.SearchResult;

/**
 * Shows a Core Warning in list cell.
 */
public final class CoreWarningListItem extends com.ralvovio.syncbase.ui.BaseListItem {

    public CoreWarningListItem(final Context context) {
        super(context);
    }

    @Override
    public final void bind(SearchResult searchResult) {
        final CoreStateError coreError;
        if (searchResult instanceof CoreStateError) {
            coreError = (CoreStateError) searchResult;
        } else {
            coreError = null;
        }
        // Results of any other type return here and leave the row unchanged, so a reused row keeps
        // whatever it last showed.
        if (coreError == null) return;

        setTitle(coreError.getDescription());
        setDescription("Code: " + coreError.getCode() + ", "
                       + FormatUtils.formatDateTime(getContext(), coreError.getTs() * 1000, 0));
        setMainIconSize(24);
        final int icon;
        switch (((CoreStateError) searchResult).getType()) {
            case WARNING:
                icon = R.drawable.ic_warning;
                break;
            case ERROR:
                icon = R.drawable.ic_error;
                break;
            // Any type other than WARNING or ERROR falls back to the warning icon.
            default:
                icon = R.drawable.ic_warning;
        }
        setMainIcon(icon);
    }
}
