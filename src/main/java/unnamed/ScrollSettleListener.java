/*
 * Snaps the list once scrolling comes to rest, but only if it actually moved since the last
 * settle. onScrolled raises a flag on any nonzero delta, and the idle state (0, SCROLL_STATE_IDLE)
 * clears it and calls snapToTargetExistingView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollSettleListener extends RecyclerView.OnScrollListener {

    public boolean scrolled;
    public final CenterSnapHelper snapHelper;

    public ScrollSettleListener(CenterSnapHelper centerSnapHelper) {
        this.snapHelper = centerSnapHelper;
        this.scrolled = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (i == 0 && this.scrolled) {
            this.scrolled = false;
            this.snapHelper.snapToTargetExistingView();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (i != 0 || i2 != 0) {
            this.scrolled = true;
        }
    }
}
