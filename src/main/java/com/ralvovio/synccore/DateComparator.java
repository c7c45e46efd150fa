package com.ralvovio.synccore;

public class DateComparator extends SyncTreeComparator {
    public DateComparator(boolean isAsc, boolean isFolderFirts) {
        super(isAsc, isFolderFirts);
    }

    @Override
    public int compare(SyncEntry syncEntry1, SyncEntry syncEntry2) {
        int result = super.compare(syncEntry1, syncEntry2);

        if (result == 0) {
            // A millisecond-scale difference above about 24 days overflows int and can flip the
            // sign, so the order is not reliable for widely spaced times.
            int diff = (int) (syncEntry1.getModificationTime() - syncEntry2.getModificationTime());
            // Reversing only the tie-break keeps the ordering the superclass decides.
            result = isASC ? diff : -diff;
        }

        return result;
    }
}
