package unnamed;

/**
 * FolderFilesFragment's hand to its views: the path bar (ClickListener kind 24 navigates through
 * owner), the empty view's button (add files), the fast scroller (a drag counts as scrolling) and
 * the search field (a new query lists the matches under the current path).
 */
public final class FolderViewDelegate implements PathDelegate, EmptyListener, FastScrollerDelegate, SearchQueryTextListener {
    public final FolderFilesFragment owner;

    public FolderViewDelegate(FolderFilesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        owner.pickFiles("*/*");
    }

    @Override
    public final void onDraggingChanged(boolean dragging) {
        FolderFilesFragment.setScrolling(owner, dragging);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        owner.loadNode(owner.currentPath, newText, true);
        return true;
    }
}
