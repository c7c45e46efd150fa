/*
 * Deferred touch action for a TouchHelper. Mode 0 only asks the view's parent to stop intercepting
 * touches. Any other mode cancels pending work and then takes over the gesture, but only when the
 * view is enabled, is not long-clickable and forwarding starts.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchInterceptRunnable implements Runnable
{
    public final int mode;
    public final TouchHelper h;

    public TouchInterceptRunnable(final TouchHelper h, final int mode) {
        this.mode = mode;
        this.h = h;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final ViewParent parent = this.h.view.getParent();
                // A view with no parent has nothing to ask, so the request is skipped.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            default: {
                final TouchHelper h = this.h;
                h.cancelPending();
                final View view = h.view;
                if (view.isEnabled() && !view.isLongClickable() && h.startForwarding()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    final long now = SystemClock.uptimeMillis();
                    // cancel the touch sequence the view has already seen
                    final MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                    view.onTouchEvent(event);
                    event.recycle();
                    // Set only after the view has received the cancel event, marking that touches
                    // are now forwarded.
                    h.forwarding = true;
                }
                return;
            }
        }
    }
}
