package unnamed;

import android.view.View;

/** A search field and the adapter of its results (DeferredActionRunner kind 10 links the two). */
public final class SearchHolder {
    public Object adapter;
    public Object searchView;

    /** Focus moves from the search field down to the results and back up. */
    public static void bindViews(View results, View searchField) {
        if (results.getId() == View.NO_ID) {
            results.setId(View.generateViewId());
        }
        if (searchField.getId() == View.NO_ID) {
            searchField.setId(View.generateViewId());
        }
        searchField.setNextFocusDownId(results.getId());
        results.setNextFocusUpId(searchField.getId());
    }
}
