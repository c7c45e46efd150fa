package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Follows a side sheet while it settles towards targetState (DispatchingRunnable kind 21 runs each
 * step); pending is true while a step is posted.
 */
public final class SettleRunnable {
    public final SideSheetBehavior behavior;
    public final View view;
    public int targetState;
    public boolean pending;

    public SettleRunnable(SideSheetBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    /** Posts the next step towards state on the sheet's view, once at a time. */
    public void settle(int state) {
        targetState = state;
        if (!pending) {
            view.postOnAnimation(new DispatchingRunnable(this, 21));
            pending = true;
        }
    }
}
