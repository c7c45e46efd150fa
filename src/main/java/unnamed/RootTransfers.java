package unnamed;

import android.content.Context;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.SyncFolder;

/** The all-folders view's transfer: the sync root, id 456737464, listing every folder at once. */
public final class RootTransfers {
    public static final SyncFolder syncRoot = createRoot();

    private static SyncFolder createRoot() {
        SyncFolder root = new SyncFolder();
        root.setId(AllNodeId.ROOT_ID);
        if (AppHolder.holder != null) {
            root.setUiName(((Context) AppHolder.holder.context).getString(R.string.folders));
        }
        return root;
    }
}
