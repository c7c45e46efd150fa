package unnamed;

/** An item in ascending order of its index (SortComparator's default kind, MultiComparator kind 11). */
public class IndexedItem {
    public int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
