/*
 * Linear layout manager tied to a ToggleState2 whose content view sets how much extra space is
 * laid out; y0 starts a smooth scroll by giving a GT the target position.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollLayoutManager extends LinearLayoutManager {
    public final ToggleState2 owner;
    public final int dimensionMode;

    public ScrollLayoutManager(final ToggleState2 owner, final int orientation, final int dimensionMode) {
        super(orientation);
        this.owner = owner;
        this.dimensionMode = dimensionMode;
    }

    @Override
    public final void calculateExtraLayoutSpace(final WM state, final int[] extraLayoutSpace) {
        final ToggleState2 owner = this.owner;
        // Mode 0 uses the content view's width, any other mode its height, for both entries, so
        // one full view-length is laid out beyond each edge; e.g. width 1080 gives 1080 extra on
        // each side.
        if (this.dimensionMode == 0) {
            extraLayoutSpace[0] = owner.contentView.getWidth();
            extraLayoutSpace[1] = owner.contentView.getWidth();
        } else {
            extraLayoutSpace[0] = owner.contentView.getHeight();
            extraLayoutSpace[1] = owner.contentView.getHeight();
        }
    }

    @Override
    public final void y0(final RecyclerView recyclerView0, final int targetPosition) {
        final GT linearSmoothScroller0 = new GT(recyclerView0.getContext());
        linearSmoothScroller0.a = targetPosition;
        this.startSmoothScroll(linearSmoothScroller0);
    }
}
