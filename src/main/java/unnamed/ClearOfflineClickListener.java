package unnamed;

import android.content.DialogInterface;

import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;

import java.util.List;

/** The "clear" button of the clear-local-copies dialog (kind 0). */
public final class ClearOfflineClickListener implements DialogInterface.OnClickListener {
    public final SyncFolder transfer;
    public final List<SyncEntry> entries;
    public final OnOfflineConfirmListener callback;
    public final int kind;

    public ClearOfflineClickListener(SyncFolder transfer, List<SyncEntry> entries, OnOfflineConfirmListener callback, int kind) {
        this.transfer = transfer;
        this.entries = entries;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EntryActions.removeOfflineEntries(transfer, entries);
        if (callback != null) {
            callback.onOfflineCleared();
        }
    }
}
