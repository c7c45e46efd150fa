package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.ui.list.RecyclerFastScroller;

/**
 * Scroll listener of a RecyclerFastScroller's list (kind 1): while the user is not dragging the
 * handle, the handle follows the list, comes in to 3dp and slides out again 2.5 s after the last
 * scroll (the scroller's hideRunnable).
 */
public final class FastScrollerListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public FastScrollerListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerFastScroller scroller = (RecyclerFastScroller) target;
        if (scroller.dragging) {
            return;
        }
        scroller.updateHandlePosition();
        scroller.show();
        scroller.handler.postDelayed(scroller.hideRunnable, 2500L);
    }
}
