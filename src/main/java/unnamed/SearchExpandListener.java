package unnamed;

import android.view.MenuItem;

import com.ralvovio.syncbase.ui.SearchView;

/**
 * The search item of FolderFilesFragment's toolbar (kind 2): when it closes, the search field is
 * cleared and the folder's listing comes back. Kind 0 is a list screen's search item: opening it
 * focuses the field and shows the keyboard, closing it hides the keyboard and clears the query.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final int kind;
    public final FolderFilesFragment fragment;
    public final SearchView searchView;
    public final BaseListFragment listFragment;

    public SearchExpandListener(int kind, FolderFilesFragment fragment, SearchView searchView) {
        this.kind = kind;
        this.fragment = fragment;
        this.searchView = searchView;
        this.listFragment = null;
    }

    public SearchExpandListener(SearchView searchView, BaseListFragment listFragment) {
        this.kind = 0;
        this.fragment = null;
        this.searchView = searchView;
        this.listFragment = listFragment;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        if (kind == 0) {
            // Focus is requested once the expanded field is laid out.
            searchView.queryTextView.post(() -> FormatUtils.showKeyboard(listFragment.context, searchView.queryTextView));
            listFragment.setHideKeyboardOnStop(true);
        }
        return true;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        if (kind == 0) {
            FormatUtils.hideKeyboard(searchView);
            listFragment.setHideKeyboardOnStop(false);
            if (listFragment.getSearchQuery().length() > 0) {
                listFragment.setSearchQuery("");
                listFragment.getSearchText().onNext("");
            }
            return true;
        }
        searchView.setQuery("", false);
        fragment.loadNode(fragment.currentPath, "", true);
        return true;
    }
}
