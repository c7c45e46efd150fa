package unnamed;

import java.util.Comparator;

/**
 * Orders of list items. DEFAULT sorts by identifier.
 */
public final class ItemComparators {
    public static final Comparator<SearchResult> DEFAULT =
            (first, second) -> Long.compare(first.getIdentifier(), second.getIdentifier());

    private ItemComparators() {
    }
}
