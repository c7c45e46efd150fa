package unnamed;

import com.ralvovio.synccore.SyncTreeSorting;

/** The sorting of the all-folders view. */
public final class FolderSorting extends SortingOptions {
    public FolderSorting(boolean descending, boolean foldersFirst, SyncTreeSorting sorting) {
        super(descending, foldersFirst, sorting);
    }
}
