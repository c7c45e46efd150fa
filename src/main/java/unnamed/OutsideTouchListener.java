/*
 * Touch handler that dismisses the top container of a fragment host when a finger is lifted
 * outside the host's dialog frame. Each call refreshes the frame's screen position into the shared
 * array and compares it with the event's raw screen coordinates. Every event is reported as
 * handled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ralvovio.syncbase.FragmentContainer;

import kotlin.jvm.internal.Intrinsics;

/** Closes the current container when a touch is released outside the dialog frame. */
public final class OutsideTouchListener implements View.OnTouchListener {
    public final FragmentHostActivity fragment;
    /**
     * Reused buffer for the frame's screen x and y, overwritten on every touch.
     */
    public final int[] location;

    public OutsideTouchListener(FragmentHostActivity fragment, int[] location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        FragmentHostActivity popupFragment = fragment;
        int[] location = this.location;
        popupFragment.dialogFrame.getLocationOnScreen(location);
        // Action 1 is MotionEvent.ACTION_UP, so only the release of a touch is checked.
        if (event.getAction() == 1) {
            int left = location[0];
            // The bounds are strict, so a release exactly on the frame's edge counts as outside
            // and closes the container.
            if (x > left && x < popupFragment.dialogFrame.getWidth() + left) {
                int top = location[1];
                if (y > top && y < popupFragment.dialogFrame.getHeight() + top) {
                    return true;
                }
            }
            ContainerStackManager fragmentManager = popupFragment.fragmentManager;
            FragmentContainer container = fragmentManager.getActiveContainer();
            // Throws when no container is active, instead of popping null.
            Intrinsics.checkNotNull(container);
            fragmentManager.popFragment(container);
        }
        return true;
    }
}
