package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;

/**
 * The OK button of FileInfoFragment's rename dialog (kind 1): the entry moves to the new name in
 * the same parent folder; a blank or unchanged name does nothing.
 */
public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final FileInfoFragment fragment;
    public final EditText input;
    public final SyncFolder folder;
    public final int kind;

    public RenameClickListener(FileInfoFragment fragment, EditText input, SyncFolder folder, int kind) {
        this.fragment = fragment;
        this.input = input;
        this.folder = folder;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SyncEntry entry = fragment.entry;
        String name = input.getText().toString().trim();
        if (entry == null || name.isEmpty() || name.contains("/") || name.equals(entry.getName())) {
            return;
        }
        final long folderId = folder.getId();
        final String from = entry.getPath();
        String parent = entry.parentPath();
        final String to = parent == null || parent.isEmpty() ? name : parent + "/" + name;
        ChangeListener.dispatch(CoreWorker.INSTANCE, () -> {
            uSyncLib.moveBranch(folderId, from, to);
            return Unit.INSTANCE;
        });
    }
}
