package com.ralvovio.synccore;

public class DateComparator extends SyncTreeComparator {
    public DateComparator(boolean isAsc, boolean isFolderFirts) {
        super(isAsc, isFolderFirts);
    }

    @Override
    public int compare(SyncEntry syncEntry1, SyncEntry syncEntry2) {
        int result = super.compare(syncEntry1, syncEntry2);

        if (result == 0) {
            // The times are compared as longs, so widely spaced times keep their order.
            int diff = Long.compare(syncEntry1.getModificationTime(), syncEntry2.getModificationTime());
            // Reversing only the tie-break keeps the ordering the superclass decides.
            result = isASC ? diff : -diff;
        }

        return result;
    }
}
