package unnamed;

/**
 * The posted steps of FolderFilesFragment: kind 0 the list stopped scrolling, 1 push the visible
 * range again, 2 redraw the rows in place (entries changed), 3 take a new listing of the node.
 */
public final class FolderRunnable implements Runnable {
    public final FolderFilesFragment fragment;
    public final int kind;

    public FolderRunnable(FolderFilesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FolderFilesFragment f = fragment;
        if (f.adapter == null) {
            return;
        }
        switch (kind) {
            case 0:
                FolderFilesFragment.setScrolling(f, false);
                return;
            case 1:
                f.updateVisibleRange();
                return;
            case 2:
                f.adapter.notifyDataSetChanged();
                f.updateLoadingState(true);
                return;
            default:
                f.adapter.updateData();
                f.updateLoadingState(true);
                f.updateVisibleRange();
        }
    }
}
