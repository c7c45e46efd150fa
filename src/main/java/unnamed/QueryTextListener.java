package unnamed;

/**
 * The search field of a list screen's toolbar (kind 12): each change of the text becomes the
 * fragment's query and goes out on its searchText stream.
 */
public final class QueryTextListener implements SearchQueryTextListener {
    public final BaseListFragment fragment;
    public final int kind;

    public QueryTextListener(BaseListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText == null) {
            return false;
        }
        fragment.setSearchQuery(newText);
        fragment.getSearchText().onNext(newText);
        return true;
    }
}
