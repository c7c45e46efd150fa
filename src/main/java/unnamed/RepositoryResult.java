package unnamed;

/**
 * An object that a repository keeps by its identifier and refreshes in place from a newer copy.
 */
public interface RepositoryResult extends SearchResult {
    /**
     * Takes over the values of a newer object of the same kind; false (and no change) for any
     * other object.
     */
    boolean update(Object newValue);
}
