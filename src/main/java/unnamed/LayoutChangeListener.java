package unnamed;

import androidx.constraintlayout.widget.ConstraintSet;

import android.view.View;

/**
 * Lays out a screen in a constraint layout (SyncConstraintLayout.editConstraints). Kind 2, the
 * setup screen (SetupSyncFragment): the header (first) at the top, the form (second) under it,
 * both across the width, and the screen's action button at the bottom right.
 */
public final class LayoutChangeListener implements ObjectFunction {
    public final View first;
    public final View second;
    public final Object target;
    public final int kind;

    public LayoutChangeListener(View first, View second, Object target, int kind) {
        this.first = first;
        this.second = second;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        ConstraintSet set = (ConstraintSet) obj;
        switch (kind) {
            default: {
                SetupSyncFragment fragment = (SetupSyncFragment) target;
                int header = first.getId();
                int form = second.getId();
                int button = fragment.actionButton.getId();
                int parent = ConstraintSet.PARENT_ID;
                set.constrainWidth(header, ConstraintSet.MATCH_CONSTRAINT);
                set.constrainHeight(header, ConstraintSet.WRAP_CONTENT);
                set.connect(header, ConstraintSet.TOP, parent, ConstraintSet.TOP, FormatUtils.dpToPx(32));
                set.connect(header, ConstraintSet.START, parent, ConstraintSet.START, 0);
                set.connect(header, ConstraintSet.END, parent, ConstraintSet.END, 0);
                set.constrainWidth(form, ConstraintSet.MATCH_CONSTRAINT);
                set.constrainHeight(form, ConstraintSet.WRAP_CONTENT);
                set.connect(form, ConstraintSet.TOP, header, ConstraintSet.BOTTOM, FormatUtils.dpToPx(24));
                set.connect(form, ConstraintSet.START, parent, ConstraintSet.START, 0);
                set.connect(form, ConstraintSet.END, parent, ConstraintSet.END, 0);
                set.constrainWidth(button, ConstraintSet.WRAP_CONTENT);
                set.constrainHeight(button, ConstraintSet.WRAP_CONTENT);
                set.connect(button, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM, FormatUtils.dpToPx(16));
                set.connect(button, ConstraintSet.END, parent, ConstraintSet.END, FormatUtils.dpToPx(16));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
