package unnamed;

import android.content.DialogInterface;

import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The "remove" button of the remove dialog: in list state 2 the entries leave this device only
 * (their local copies are cleared), otherwise they are removed from the folder everywhere.
 */
public final class RemoveClickListener implements DialogInterface.OnClickListener {
    public final BaseTransfer transfer;
    public final List<SyncEntry> entries;
    public final int listState;
    public final OnRemoveListener callback;

    public RemoveClickListener(BaseTransfer transfer, List<SyncEntry> entries, int listState, OnRemoveListener callback) {
        this.transfer = transfer;
        this.entries = entries;
        this.listState = listState;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final ArrayList<SyncEntry> list = new ArrayList<>(entries);
        final boolean thisDeviceOnly = listState == 2;
        ChangeListener.dispatch(CoreWorker.INSTANCE, () -> {
            for (SyncEntry entry : list) {
                // In list state 2 the entries come from several folders: each names its own.
                long folderId = thisDeviceOnly ? entry.getTransferId() : transfer.getId();
                if (thisDeviceOnly) {
                    uSyncLib.clearNodes(folderId, entry.getPath());
                } else {
                    uSyncLib.removeNode(folderId, entry.getPath());
                }
            }
            return Unit.INSTANCE;
        });
        if (callback != null) {
            callback.onRemoved();
        }
    }
}
