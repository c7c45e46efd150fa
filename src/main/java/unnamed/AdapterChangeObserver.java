package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a list fragment's adapter (kind 0): every change of its data re-checks whether the
 * empty view shows.
 */
public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    public final BaseListFragment fragment;
    public final int kind;

    public AdapterChangeObserver(BaseListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        fragment.updateEmptyViewVisibility();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        fragment.updateEmptyViewVisibility();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        fragment.updateEmptyViewVisibility();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        fragment.updateEmptyViewVisibility();
    }
}
