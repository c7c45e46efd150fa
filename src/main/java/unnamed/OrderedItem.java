package unnamed;

/** An item in ascending order of its order value (SortComparator kind 12). */
public class OrderedItem {
    public int order;

    public OrderedItem(int order) {
        this.order = order;
    }
}
