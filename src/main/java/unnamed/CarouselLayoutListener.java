/*
 * Reacts to size or position changes of the view it is attached to by posting work for the
 * carousel layout manager. Nothing is posted when the new bounds equal the old ones.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager layoutManager = this.layoutManager;
        // getClass() serves only as a null check, so a missing manager fails here rather than
        // later inside the posted runnable.
        layoutManager.getClass();
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            // Posting defers the work to after the current layout pass, so the manager does not
            // change layout while it is still running.
            view.post(new DispatchingRunnable(layoutManager, 4));
        }
    }
}
