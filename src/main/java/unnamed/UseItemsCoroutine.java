package unnamed;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Takes a new list into an adapter (kind 6): the items are replaced and the list redrawn.
 */
public final class UseItemsCoroutine implements Consumer<Object> {
    public final SyncRecyclerAdapter adapter;
    public final int kind;

    public UseItemsCoroutine(SyncRecyclerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        adapter.setItems((List<SearchResult>) value);
        adapter.notifyDataSetChanged();
    }
}
