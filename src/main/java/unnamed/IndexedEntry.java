package unnamed;

/** A wrapper ordered by the index of its item (MultiComparator kind 11). */
public class IndexedEntry {
    public IndexedItem item;

    public IndexedEntry(IndexedItem item) {
        this.item = item;
    }
}
