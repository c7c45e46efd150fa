/*
 * Snaps a RecyclerView so that the child whose midpoint lies nearest the orientation helper's
 * reference midpoint is aligned with it. attachToRecyclerView adds a scroll listener, registers
 * this object as the fling listener and snaps once right away. findSnapView chooses the child,
 * calculateDistanceToFinalSnap turns it into a per-axis offset, and snapToTargetExistingView
 * passes that offset to the view. Each orientation helper is cached and rebuilt whenever the
 * layout manager changes.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CenterSnapHelper extends NM {

    public RecyclerView recyclerView;
    public androidx.recyclerview.widget.e verticalHelper;
    public androidx.recyclerview.widget.d horizontalHelper;

    public final ScrollSettleListener scrollListener = new ScrollSettleListener(this);

    /**
     * Scans every attached child in a line and returns null when there are none. Midpoints use
     * integer halving: the reference is k() plus half of l(), and each child's is e(child) plus
     * half of c(child). The comparison is strict, so on a tie the earlier child wins. Example:
     * with a reference of 500 and child midpoints of 420 and 580, both are 80 away and the first
     * one is kept.
     */
    public static View findCenterView(androidx.recyclerview.widget.j layoutManager, rm helper) {
        int childCount = layoutManager.v();
        if (childCount == 0)
            return null;

        View closestChild = null;
        int center = helper.k() + helper.l() / 2;
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.u(i);
            int childCenter = helper.e(child) + helper.c(child) / 2;
            int absDistance = Math.abs(childCenter - center);
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    /**
     * Returns a signed offset that is positive when the child's midpoint lies past the reference
     * midpoint. Example: e=300 and c=101 give 300+50=350, while k=0 and l=800 give 400, so the
     * result is -50.
     */
    public static int distanceToCenter(View targetView, rm helper) {
        int childCenter = helper.e(targetView) + helper.c(targetView) / 2;
        int containerCenter = helper.k() + helper.l() / 2;
        return childCenter - containerCenter;
    }

    public final void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same view again is a no-op, so the snap does not run twice.
        if (this.recyclerView == recyclerView) return;

        // Detaches from the previous view first by removing the scroll listener, if that view has
        // a listener list, and clearing its fling listener.
        if (this.recyclerView != null) {
            ArrayList scrollListeners = this.recyclerView.o0;
            if (scrollListeners != null) {
                scrollListeners.remove(scrollListener);
            }
            this.recyclerView.setOnFlingListener(null);
        }

        this.recyclerView = recyclerView;

        if (recyclerView != null) {
            // Refuses to share the view with a fling listener that is already set.
            if (recyclerView.d0 != null)
                throw new IllegalStateException("An instance of OnFlingListener already set.");

            recyclerView.j(scrollListener);
            this.recyclerView.setOnFlingListener(this);

            new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());

            // Aligns at once so the list starts out in its snapped position.
            snapToTargetExistingView();
        }
    }

    /**
     * Index 0 uses the horizontal helper and is filled only when d() is true. Index 1 uses the
     * vertical helper and is filled only when e() is true. An axis whose check fails gets 0.
     */
    public final int[] calculateDistanceToFinalSnap(androidx.recyclerview.widget.j layoutManager,
                                                    View targetView) {
        int[] out = new int[2];

        if (layoutManager.d())
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        else out[0] = 0;
        if (layoutManager.e())
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        else out[1] = 0;

        return out;
    }

    public View findSnapView(androidx.recyclerview.widget.j layoutManager) {
        // The vertical check comes first, so a layout manager for which both e() and d() hold is
        // centred with the vertical helper only. When neither holds, the result is null.
        if (layoutManager.e())
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        else if (layoutManager.d())
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));

        return null;
    }

    public final rm getHorizontalHelper(androidx.recyclerview.widget.j layoutManager) {
        // The cached helper is reused only while its b field still refers to the same layout
        // manager. Otherwise a new one is built, so changing layout managers never measures with a
        // helper tied to the old one.
        if (horizontalHelper == null
            || horizontalHelper.b != layoutManager)
            horizontalHelper = new androidx.recyclerview.widget.d(layoutManager);
        return horizontalHelper;
    }

    public final rm getVerticalHelper(androidx.recyclerview.widget.j layoutManager) {
        if (verticalHelper == null
            || verticalHelper.b != layoutManager)
            verticalHelper = new androidx.recyclerview.widget.e(layoutManager);
        return verticalHelper;
    }

    public final void snapToTargetExistingView() {

        // Returns early when there is no attached view, no layout manager in field s, or no child
        // to snap to.
        if (this.recyclerView == null)
            return;
        androidx.recyclerview.widget.j layoutManager = this.recyclerView.s;
        if (layoutManager == null)
            return;
        View snapView = findSnapView(layoutManager);
        if (snapView == null)
            return;
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // k0 is called only when the offset is nonzero on at least one axis, so a list that is
        // already centred makes no call.
        if (snapDistance[0] != 0 || snapDistance[1] != 0)
            recyclerView.k0(snapDistance[0], false, snapDistance[1]);
    }

}
