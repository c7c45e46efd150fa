/*
 * Adds View-based helpers to ConstraintSet that turn views into ids before calling the base clear,
 * connect, size and margin methods; connectViews and setViewMargins map a null view to id 0.
 */
package unnamed;

import android.view.View;

import java.security.InvalidParameterException;

public final class ViewConstraintSet extends androidx.constraintlayout.widget.ConstraintSet {
    public final void clearAnchors(View view) {
        clear(view.getId());
    }

    public final void connectViews(View view, int anchor, View otherView, int otherAnchor, int value) {
        connect(view != null ? view.getId() : 0, anchor, otherView != null ? otherView.getId() : 0, otherAnchor, value);
    }

    public final void setMarginsById(int id, int l, int r) {
        // Despite the name, this sets the constrained width to l and the height to r; no margin is
        // set.
        constrainWidth(id, l);
        constrainHeight(id, r);
    }

    public final void setViewMargins(View view, int l, int r) {
        setMarginsById(view != null ? view.getId() : 0, l, r);
    }

    public final void connectViewAnchor(View view, int targetId, int anchorId) {
        // targetId is passed as the anchor side and anchorId as the margin value.
        setMargin(view.getId(), targetId, anchorId);
    }

    public final void connectAnchorPairs(View view, int... anchorsAndValues) {
        int viewId = view.getId();
        // An odd length throws before any margin is set; for example, {TOP, 8, START, 16} sets two
        // margins.
        if (anchorsAndValues.length % 2 != 0) {
            throw new InvalidParameterException("anchorsAndValues should contains pairs [anchor, value]");
        }
        for (int i = 0; i < anchorsAndValues.length; i += 2) {
            setMargin(viewId, anchorsAndValues[i], anchorsAndValues[i+1]);
        }
    }
}
