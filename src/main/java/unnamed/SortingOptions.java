/*
 * Immutable value pairing a SyncTreeSorting with descending and folders-first flags, with equals
 * and hashCode over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.ralvovio.synccore.SyncTreeSorting;

public class SortingOptions {

    public final boolean descending;
    public final boolean foldersFirst;
    public final SyncTreeSorting sorting;

    public SortingOptions(boolean descending, boolean foldersFirst, SyncTreeSorting sorting) {
        // Rejecting a null sorting also keeps hashCode free of NullPointerException.
        Intrinsics.checkNotNullParameter(sorting, "sorting");

        this.descending = descending;
        this.foldersFirst = foldersFirst;
        this.sorting = sorting;
    }

    @Override
    public final boolean equals(Object obj) {
        SortingOptions sortingOptions = obj instanceof SortingOptions ? (SortingOptions) obj : null;
        return sortingOptions != null && this.descending == sortingOptions.descending && this.foldersFirst == sortingOptions.foldersFirst && Intrinsics.areEqual(this.sorting, sortingOptions.sorting);
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.descending);
        result = 31 * result + Boolean.hashCode(this.foldersFirst);
        // 31-multiplier combination: descending true (1231) and foldersFirst false (1237) give
        // 1231 * 31 + 1237 = 39398, then 31 * 39398 plus the sorting hash.
        return 31 * result + this.sorting.hashCode();
    }

}
