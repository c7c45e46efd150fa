package unnamed;

/**
 * Marks a list screen whose toolbar gets the search item (BaseListFragment.isSearchEnabled).
 */
public interface Searchable {
}
