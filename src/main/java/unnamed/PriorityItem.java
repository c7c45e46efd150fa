package unnamed;

/** An item ordered by descending priority (SortComparator kind 5, MultiComparator kind 1). */
public class PriorityItem {
    public int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
