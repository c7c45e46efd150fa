/*
 * Keeps a view shifted vertically by targetOffset from its recorded layout position by moving it
 * the difference from where it now sits.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import android.view.View;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int targetOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // Example: layoutTop 100, current top 110, target 30 moves it by 30 - 10 = 20, to 130;
        // horizontally it is pulled back to layoutLeft.
        int currentTop = targetOffset - (view.getTop() - layoutTop);
        ViewCompat.offsetTopAndBottom(view, currentTop);
        int currentLeft = 0 - (view.getLeft() - layoutLeft);
        ViewCompat.offsetLeftAndRight(view, currentLeft);
    }

    /**
     * Returns true only when the offset changed and was applied.
     */
    public final boolean setVerticalOffset(int offset) {
        if (targetOffset != offset) {
            targetOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
