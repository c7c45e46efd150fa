package unnamed;

/** A sample with an index and a size: MultiComparator kind 9 orders by index, kind 10 by size. */
public class SizedItem {
    public int index;
    public float size;

    public SizedItem(int index, float size) {
        this.index = index;
        this.size = size;
    }
}
