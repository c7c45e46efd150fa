/*
 * A FrameLayout that hands touch, layout and scroll decisions to target, chosen by mode: 0 for a
 * FragmentHostActivity, 1 for a BottomSheetController, any other value for a ToggleState. Mode 1
 * changes interception, layout, scrolling and touch handling, while the other modes only change
 * interception. Target is cast wherever it is used, so its type must match the mode or a
 * ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public final class DelegatingFrameLayout extends FrameLayout {
    public final Object target;
    public final int mode;

    public DelegatingFrameLayout(Object target, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.target = target;
    }

    /**
     * Fixes mode to 1, the bottom sheet path.
     */
    public DelegatingFrameLayout(Context context, BottomSheetController controller) {
        super(context);
        this.mode = 1;
        this.target = controller;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (mode) {
            // FragmentHostActivity implementation
            case 0:
                // Children get no touches while the host reports pending transitions.
                return ((FragmentHostActivity) target).hasPendingTransitions() || super.onInterceptTouchEvent(ev);
            
            // BottomSheetController implementation 
            case 1:
                BottomSheetController apothecary = (BottomSheetController)target;
                // Any exception thrown while checking falls through to the default FrameLayout
                // interception.
                try {
                    if (apothecary.dragEnabled) {
                        ContainerOwner e = apothecary.delegate;
                        // Interception needs every condition in turn: a delegate with a gesture
                        // handler that does not claim the event, content that does not intercept
                        // it, an event inside the sheet, and the drag helper agreeing; checks
                        // after the first failure are skipped.
                        if (e != null && e.host.contentContainer.getGestureHandler() != null
                                && !apothecary.delegate.host.contentContainer.getGestureHandler().handlesEvent(ev)
                                && !apothecary.content.onInterceptTouchEvent(ev)
                                && BottomSheetController.isEventInside(apothecary, ev)
                                && apothecary.dragHelper.shouldInterceptTouchEvent(ev)) {
                            return true;
                        }
                    }
                } catch (Exception ignored) { }
                return super.onInterceptTouchEvent(ev);

            default:
                ToggleState toggleState = (ToggleState)target;
                // The toggle state decides alone; FrameLayout's own interception is not consulted.
                return toggleState.interceptTouches();
        }
        
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (mode) {
            case 1:
                super.onLayout(changed, left, top, right, bottom);
                BottomSheetController apothecary = (BottomSheetController)target;
                View contentView = apothecary.content;
                int topOffset = apothecary.topOffset;
                // Runs after super.onLayout so this placement is the last one applied; top and
                // bottom both shift by topOffset, keeping the frame's height, e.g. top 0 and
                // topOffset 120 put the content's top at 120.
                contentView.layout(left, topOffset + top, right, topOffset + bottom);
                return;
            default:
                super.onLayout(changed, left, top, right, bottom);
                return;
        }
    }

    @Override
    public void computeScroll() {
        switch (mode) {
            case 1: 
                // While the drag helper is still settling, another animation frame is requested so
                // computeScroll runs again; this stops once settling ends.
                if (((BottomSheetController) target).dragHelper.continueSettling(true)) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                return;
            default:
                super.computeScroll();
                return;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (mode) {
            case 1:
                BottomSheetController apothecary = (BottomSheetController)target;
                if (apothecary.dragEnabled) {
                    if (BottomSheetController.isEventInside(apothecary, ev)) {
                        apothecary.dragHelper.processTouchEvent(ev);
                        return true;
                    }
                    // Events outside the sheet still reach the drag helper while state is 1 or 2.
                    int state = apothecary.state;
                    if (state == 1 || state == 2) {
                        apothecary.dragHelper.processTouchEvent(ev);
                        return true;
                    }
                }
                // With dragging disabled, or outside the sheet in other states, the frame's
                // default handling applies.
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }
}
