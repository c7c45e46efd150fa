package unnamed;

/**
 * Told of each change of a search view's query text.
 */
public interface SearchQueryTextListener {
    boolean onQueryTextChange(String newText);
}
