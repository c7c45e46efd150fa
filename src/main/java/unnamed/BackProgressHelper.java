/*
 * Supports a predictive back transition for one tracked view: two Material dimensions are read at
 * construction, createAnimator returns the view to unscaled, untranslated form, and
 * getCornerRadius derives a radius from the display's rounded corners. That radius is computed on
 * the first call and cached in cornerRadius, so later moves or inset changes do not alter it.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.material.R;

/** Predictive back helper for a main container view. */
public final class BackProgressHelper extends ViewTracker {
    public final float minEdgeGap;
    public final float maxTranslationY;
    public float progress;
    public Rect startBounds;
    public Rect endBounds;
    public Integer cornerRadius;

    public BackProgressHelper(View view) {
        super(view);
        Resources resources = view.getResources();
        // getDimension returns pixels, already scaled for screen density.
        minEdgeGap = resources.getDimension(R.dimen.m3_back_progress_main_container_min_edge_gap);
        maxTranslationY = resources.getDimension(R.dimen.m3_back_progress_main_container_max_translation_y);
    }

    public final AnimatorSet createAnimator(View calendarPickerDayItem) {
        AnimatorSet animatorSet = new AnimatorSet();
        View subject = this.view;
        
        // Each animator gets a single end value, so it starts from the view's current scale and
        // translation and ends at 1 and 0.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(subject, View.SCALE_X, new float[]{1.0f}),
            ObjectAnimator.ofFloat(subject, View.SCALE_Y, new float[]{1.0f}),
            ObjectAnimator.ofFloat(subject, View.TRANSLATION_X, new float[]{0.0f}),
            ObjectAnimator.ofFloat(subject, View.TRANSLATION_Y, new float[]{0.0f})
        );
        
        animatorSet.addListener(new ViewAnimatorListener(1, calendarPickerDayItem));
        
        return animatorSet;
    }

    public final int getCornerRadius() {
        WindowInsets rootWindowInsets;
        View view = this.view;
        // A computed 0 is cached as well and never recomputed.
        if ((cornerRadius == null)) {
            int[] locationOnScreen = new int[2];
            view.getLocationOnScreen(locationOnScreen);
            int topPadding = locationOnScreen[1];
            int cornerRadiusValue = 0;
            // Corners are only read when the view's top sits at screen y 0, on API 31 or later,
            // with insets attached; otherwise the radius stays 0.
            if (topPadding == 0 && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && (rootWindowInsets = view.getRootWindowInsets()) != null) {
                // Positions 0, 1, 2, 3 are top-left, top-right, bottom-right and bottom-left; a
                // missing corner counts as 0 and the largest wins, so radii 40, 40, 30, 30 give
                // 40.
                RoundedCorner topLeft = rootWindowInsets.getRoundedCorner(0);
                int topLeftRadius = (topLeft == null) ? 0 : topLeft.getRadius();
                RoundedCorner topRight = rootWindowInsets.getRoundedCorner(1);
                cornerRadiusValue = Math.max(topLeftRadius, (topRight == null) ? 0 : topRight.getRadius());
                RoundedCorner bottomLeft = rootWindowInsets.getRoundedCorner(3);
                int bottomLeftRadius = (bottomLeft == null) ? 0 : bottomLeft.getRadius();
                RoundedCorner bottomRight = rootWindowInsets.getRoundedCorner(2);
                cornerRadiusValue = Math.max(cornerRadiusValue, Math.max(bottomLeftRadius, (bottomRight == null) ? 0 : bottomRight.getRadius()));
            }
            cornerRadius = cornerRadiusValue;
        }
        return cornerRadius.intValue();
    }
}
