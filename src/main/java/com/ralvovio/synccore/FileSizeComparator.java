/*
 * Sorts sync entries by the base comparator's rules and breaks any tie by file size, flipping the
 * order when descending.
 */
package com.ralvovio.synccore;

class FileSizeComparator extends SyncTreeComparator {
    public FileSizeComparator(boolean isAsc, boolean isFolderFirts) {
        super(isAsc, isFolderFirts);
    }

    @Override
    public int compare(SyncEntry syncEntry1, SyncEntry syncEntry2) {
        int result = super.compare(syncEntry1, syncEntry2);

        if (result == 0) {
            int diff;
            if (syncEntry1.getSize() < syncEntry2.getSize())
                diff = -1;
            else
                diff = syncEntry1.getSize() == syncEntry2.getSize() ? 0 : 1;
            result = isASC ? diff : -diff;
        }

        return result;
    }
}
