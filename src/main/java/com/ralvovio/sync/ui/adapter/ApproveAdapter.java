/*
 * Adapts access-request entries to ApprovalListItem rows for a list view. getView reuses or
 * creates a row and looks up the entry through getEntry. It then sets an alternating background,
 * the requester name as title and the last folder-path segment as description. Finally it tags
 * both action buttons with the entry. With getCount() returning 0, no position resolves to an
 * entry.
 */
package com.ralvovio.sync.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvovio.sync.service.AccessRequestEntry;

import java.util.List;

public final class ApproveAdapter extends BaseAdapter {

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position itself serves as the row id, so ids are stable only while the order of
        // entries stays fixed.
        return position;
    }

    private AccessRequestEntry getEntry(int position) {
        // There is no backing list; never reached while getCount() returns 0.
        if (position < getCount())
            return ((List<AccessRequestEntry>) null).get(position);
        else return null;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView must be an ApproveAdapter$ApprovalListItem, or this cast throws
        // ClassCastException.
        ApproveAdapter$ApprovalListItem listItem = (ApproveAdapter$ApprovalListItem) convertView;
        AccessRequestEntry entry = getEntry(position);

        if (listItem == null)
            listItem = new ApproveAdapter$ApprovalListItem(parent.getContext());

        // When getEntry returns null, the row is returned as created or recycled, without any
        // rebinding.
        if (entry != null) {
            // Even positions get one background and odd positions the other, which gives striped
            // rows.
            listItem.setBackgroundResource(position % 2 == 0 ? 2131231171 : 2131231172);
            listItem.setTitle(entry.userIdentityEntry.name);

            // The description is the text after the last slash. For example, "share/photos" gives
            // "photos", and "share/" gives an empty string. A name with no slash, such as
            // "photos", is used unchanged.
            String description = entry.folderName;
            String folderName = entry.folderName;
            int start = folderName.lastIndexOf("/");
            if (start != -1) {
                if (start + 1 == folderName.length())
                    description = "";
                else
                    description = folderName.substring(start + 1, folderName.length());
            }

            listItem.setDescription(description);

            // Listeners are cleared on every bind so a recycled row keeps no handler from its
            // previous entry. The tags below carry the current entry instead.
            listItem.acceptButton.setOnClickListener(null);
            listItem.declineButton.setOnClickListener(null);

            listItem.setOnClickListener(null);

            listItem.acceptButton.setTag(entry);
            listItem.declineButton.setTag(entry);
        }
        return listItem;
    }
}
