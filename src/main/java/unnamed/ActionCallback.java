package unnamed;

import android.content.Context;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;

/**
 * Kind 20: the name of a new subfolder (FolderFilesFragment's create-folder dialog): the folder is
 * made on disk and the core is told of it.
 */
public final class ActionCallback implements OnFolderNameListener {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFolderName(String parentPath, String name) {
        final Context context = (Context) AppHolder.holder.context;
        ChangeListener.dispatch(CoreWorker.INSTANCE, () -> {
            FileStorage folder = FileStorage.fromUri(context, parentPath).child(name);
            if (folder != null) {
                uSyncLib.forceNotifyFilesChange(new String[]{folder.getPath()});
            }
            return Unit.INSTANCE;
        });
    }
}
