/*
 * Drives a side sheet's margin during an animation. On each frame it computes a start margin from
 * the stored starting margin, the animator's fraction and 0, sets it on the given layout params,
 * and then requests a new layout of the content view. Both the params and the view are fixed at
 * construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View contentView;

    public SideSheetAnimatorListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        behavior = sideSheetBehavior;
        params = marginLayoutParams;
        startMargin = i;
        contentView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        behavior.f.setStartMargin(params, U3.lerp(startMargin, valueAnimator.getAnimatedFraction(), 0));
        // Changing the params alone does not move the view; requestLayout makes the parent measure
        // and place it again.
        contentView.requestLayout();
    }
}
