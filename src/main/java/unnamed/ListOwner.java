package unnamed;

/** Hears taps and long presses on the rows of a list, by position. */
public abstract class ListOwner implements AdapterListener {
    public abstract boolean onItemLongClick(int position);
}
