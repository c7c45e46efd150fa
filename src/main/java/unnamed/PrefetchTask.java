package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A prefetch request of a RecyclerView, as SortComparator kind 8 orders them: with a view first,
 * immediate first, then faster velocity, then shorter distance.
 */
public class PrefetchTask {
    public RecyclerView recyclerView;
    public boolean immediate;
    public int velocity;
    public int distance;
}
