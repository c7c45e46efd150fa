package unnamed;

import android.view.MotionEvent;

/** A screen that takes some touch gestures before the bottom sheet around it may drag. */
public interface GestureHandler {
    boolean handlesEvent(MotionEvent ev);
}
