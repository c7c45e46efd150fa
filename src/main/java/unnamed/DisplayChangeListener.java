/*
 * Calls the callback's refresh when the default display changes and ignores display additions and
 * removals.
 */
package unnamed;

import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {

    public final DisplayCallback callback;
    public final DisplayManager displayManager;

    public DisplayChangeListener(DisplayCallback callback, DisplayManager displayManager) {
        this.callback = callback;
        this.displayManager = displayManager;
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // 0 is Display.DEFAULT_DISPLAY, so changes on secondary displays are dropped.
        if (displayId == 0) {
            this.callback.refresh();
        }

    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
