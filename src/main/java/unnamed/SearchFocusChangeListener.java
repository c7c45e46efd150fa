package unnamed;

import android.view.View;

import com.ralvovio.syncbase.ui.SearchView;

/**
 * Focus changes of a SearchView's text field (kind 0), passed on to the view's own listener with
 * the search view as their source.
 */
public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final SearchView searchView;
    public final int kind;

    public SearchFocusChangeListener(SearchView searchView, int kind) {
        this.searchView = searchView;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (searchView.queryFocusChangeListener != null) {
            searchView.queryFocusChangeListener.onFocusChange(searchView, hasFocus);
        }
    }
}
