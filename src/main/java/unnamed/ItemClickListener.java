/*
 * Handles taps on the predefined-folder list: each tap first shows the entry's path through
 * Notifier, then runs the row's own action, because onItemSelected returns false in every case.
 */
package unnamed;

public final class ItemClickListener implements AdapterListener {
    public final PredefinedFoldersFragment host;

    public ItemClickListener(PredefinedFoldersFragment host_) {
        this.host = host_;
    }

    @Override
    public final void onItemClick(int index) {
        if (onItemSelected(index)) {
            return;
        }
        // Declined: the row's own action. A source becomes a backup folder; the chooser opens the
        // folder picker.
        PredefinedFolder entry = host.adapter.items.get(index - host.adapter.offset());
        if (entry.opensPicker) {
            host.openBackupFolder();
        } else {
            SyncUIController.getInstance().createFolder(host.activity, entry.path, true);
            host.close();
        }
    }

    public final boolean onItemSelected(int index) {
        ListAdapter listItem = host.adapter;
        PredefinedFolder folderEntry =
                listItem.items.get(index - (listItem.hasHeader ? 0 : 1));
        String str = folderEntry.path;
        Notifier.show(str);
        return false;
    }
}
