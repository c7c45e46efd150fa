package unnamed;

/**
 * What a network row (NetworkRow) reports its switch to: the adapter that shows it
 * (NetworkListAdapter).
 */
public interface AdapterDelegate {
}
