package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scrolling of FolderFilesFragment's list (kind 2): while it scrolls thumbnails wait; half a
 * second after it stops, they load and the visible range goes to the core.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final FolderFilesFragment fragment;
    public final int kind;

    public ScrollListener(FolderFilesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        recyclerView.removeCallbacks(fragment.scrollStopRunnable);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.postDelayed(fragment.scrollStopRunnable, 500L);
        } else if (fragment.idle.get()) {
            FolderFilesFragment.setScrolling(fragment, true);
        }
    }
}
