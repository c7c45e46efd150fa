package unnamed;

import com.ralvovio.synccore.SyncEntry;

import kotlin.jvm.functions.Function1;

/** Finds, in a listed TreeNode, the entry a FileInfoFragment shows (by its id), or null (kind 1). */
public final class EntryLoader implements Function1<TreeNode, Object> {
    public final FileInfoFragment fragment;
    public final int kind;

    public EntryLoader(FileInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(TreeNode node) {
        for (RepositoryResult entry : node.getItems()) {
            if (((SyncEntry) entry).getId() == fragment.entryId) {
                return entry;
            }
        }
        return null;
    }
}
