/*
 * Sorts sync entries by the base comparator's rules first, then breaks ties by name with a
 * locale-aware collator that respects the ascending or descending flag.
 */
package com.ralvovio.synccore;

import java.text.Collator;

class FileNameComparator extends SyncTreeComparator {

    private Collator collator;

    public FileNameComparator(boolean isAsc, boolean isFolderFirts) {
        super(isAsc, isFolderFirts);
        this.collator = Collator.getInstance();
        // Primary strength compares base letters only, so names differing only in case or accents
        // count as equal here.
        this.collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(SyncEntry syncEntry1, SyncEntry syncEntry2) {
        int result = super.compare(syncEntry1, syncEntry2);

        if (result == 0) {
            int diff = collator.compare(syncEntry1.getName(), syncEntry2.getName());
            // Descending order is made by negating the collator result.
            result = isASC ? diff : -diff;
        }

        return result;
    }
}
