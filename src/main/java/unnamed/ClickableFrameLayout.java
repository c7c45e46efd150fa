/*
 * A FrameLayout that intercepts every touch event before its children see it; every case of the
 * stored mode returns true, so the mode does not change this.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class ClickableFrameLayout extends FrameLayout {

    public final int type;

    public ClickableFrameLayout(Context context, int mode) {
        super(context);
        this.type = mode;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        switch (type) {
            case 0: {
                return true;
            }
            case 1: {
                return true;
            }
            default: {
                return true;
            }
        }
    }
}
