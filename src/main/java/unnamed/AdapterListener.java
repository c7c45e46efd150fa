package unnamed;

/**
 * Gets the taps on the rows of a RecyclerAdapterBase, by adapter position.
 */
public interface AdapterListener {
    void onItemClick(int position);
}
