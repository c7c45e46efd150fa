package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * A ConstraintSet that the screens built in code fill by view: a null anchor view is the parent,
 * sides and anchors are ConstraintSet's (LEFT 1, RIGHT 2, TOP 3, BOTTOM 4, START 6, END 7).
 */
public final class ConstraintBuilder extends ConstraintSet {

    public void connect(View view, int side, View anchor, int anchorSide, int margin) {
        connect(view.getId(), side, anchor == null ? ConstraintSet.PARENT_ID : anchor.getId(), anchorSide, margin);
    }

    public void constrainSize(View view, int width, int height) {
        constrainSizeById(view.getId(), width, height);
    }

    public void constrainSizeById(int viewId, int width, int height) {
        constrainWidth(viewId, width);
        constrainHeight(viewId, height);
    }

    public void wrapWidth(View view) {
        constrainWidth(view.getId(), ConstraintSet.WRAP_CONTENT);
    }

    /** Margins by side: anchor, margin, then optionally more side and margin pairs. */
    public void setMargins(View view, int anchor, int margin, int... moreSidesAndMargins) {
        setMargin(view.getId(), anchor, margin);
        for (int i = 0; i + 1 < moreSidesAndMargins.length; i += 2) {
            setMargin(view.getId(), moreSidesAndMargins[i], moreSidesAndMargins[i + 1]);
        }
    }

    public void setViewMargin(View view, int anchor, int margin) {
        setMargin(view.getId(), anchor, margin);
    }
}
