package unnamed;

import android.view.MenuItem;

import com.ralvovio.syncbase.ui.SearchView;

/**
 * The search item of FolderFilesFragment's toolbar (kind 2): when it closes, the search field is
 * cleared and the folder's listing comes back.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final int kind;
    public final FolderFilesFragment fragment;
    public final SearchView searchView;

    public SearchExpandListener(int kind, FolderFilesFragment fragment, SearchView searchView) {
        this.kind = kind;
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        searchView.setQuery("", false);
        fragment.loadNode(fragment.currentPath, "", true);
        return true;
    }
}
