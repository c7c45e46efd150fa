package unnamed;

import android.view.View;

import com.ralvovio.syncbase.ui.SearchView;

/**
 * Clicks inside a SearchView (kind 0): the close button clears the query or iconifies the view;
 * a click in the text field needs nothing more.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchView searchView;
    public final int kind;

    public SearchClickListener(SearchView searchView, int kind) {
        this.searchView = searchView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (view == searchView.closeButton) {
            searchView.onCloseClicked();
        }
    }
}
