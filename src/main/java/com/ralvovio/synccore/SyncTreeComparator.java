/*
 * Orders SyncEntry items in a sync tree: folders always come before non-folders, and when
 * localFirst is set, local entries come before non-local ones. Entries that tie under both rules
 * return 0, which leaves any finer ordering to the concrete comparators that SyncTreeSorting
 * builds.
 */
package com.ralvovio.synccore;

import java.util.Comparator;

public abstract class SyncTreeComparator implements Comparator<SyncEntry> {
    protected boolean localFirst;
    protected boolean isASC;

    public SyncTreeComparator(boolean isAscending, boolean localFirst)
    {
        this.isASC = isAscending;
        this.localFirst = localFirst;
    }

    @Override
    public int compare(SyncEntry lhs, SyncEntry rhs)
    {
        if (lhs.getType() == SyncEntry.FileType.FOLDER && rhs.getType() != SyncEntry.FileType.FOLDER)
            return -1;
        else if (lhs.getType() != SyncEntry.FileType.FOLDER && rhs.getType() == SyncEntry.FileType.FOLDER)
            return 1;

        if (localFirst)
        {
            if (lhs.isLocal() && !rhs.isLocal())
                return -1;
            else if (!lhs.isLocal() && rhs.isLocal())
                return 1;
        }

        return 0;
    }
}
