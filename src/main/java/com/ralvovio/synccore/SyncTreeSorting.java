/*
 * Holds a sort setting made of a criterion, a direction flag and a localFirst flag, and turns it
 * into a matching SyncTreeComparator on each getComparator call. equals and hashCode both use all
 * three fields, so settings with the same values are equal and hash alike. The criterion is fixed
 * at construction, while direction and localFirst can change through setters.
 */
package com.ralvovio.synccore;

public class SyncTreeSorting {
    private SyncTreeSortingCriteria sortingCriteria = SyncTreeSortingCriteria.FILE_NAME;
    private boolean direction;
    private boolean localFirst;

    public SyncTreeSorting(SyncTreeSortingCriteria sortingCriteria, boolean direction, boolean localFirst)
    {
        this.sortingCriteria = sortingCriteria;
        this.direction = direction;
        this.localFirst = localFirst;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SyncTreeSorting that = (SyncTreeSorting) o;

        if (direction != that.direction) return false;
        if (localFirst != that.localFirst) return false;
        return sortingCriteria == that.sortingCriteria;
    }

    /**
     * Builds a new comparator on every call; for example, criteria DATE with direction true and
     * localFirst false gives new DateComparator(false, false).
     */
    public SyncTreeComparator getComparator()
    {
        // The comparator's ascending flag is the inverse of direction
        switch (getCriteria())
        {
            case FILE_NAME:
                return new FileNameComparator(!getDirection(), localFirst);
            case FILE_SIZE:
                return new FileSizeComparator(!getDirection(), localFirst);
            case DATE:
                return new DateComparator(!getDirection(), localFirst);
        }

        // Reached only for a criterion value that has no case above.
        throw new UnsupportedOperationException("Unknown SyncTreeSortingCriteria");
    }

    public SyncTreeSortingCriteria getCriteria()
    {
        return sortingCriteria;
    }

    public boolean getDirection()
    {
        return direction;
    }

    @Override
    public int hashCode() {
        int result = sortingCriteria.hashCode();
        result = 31 * result + (direction ? 1 : 0);
        result = 31 * result + (localFirst ? 1 : 0);
        return result;
    }

    public boolean isLocalFirst()
    {
        return localFirst;
    }

    /**
     * Changing direction or localFirst changes equals and hashCode, so an instance already stored
     * as a hash key no longer matches the hash it was stored under.
     */
    public void setDirection(boolean direction)
    {
        this.direction = direction;
    }

    public void setLocalFirst(boolean localFirst)
    {
        this.localFirst = localFirst;
    }
}
