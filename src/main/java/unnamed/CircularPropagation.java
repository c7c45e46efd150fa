/*
 * Computes a start delay for each view in a transition, so views start in a ring spreading from an
 * epicenter. The delay grows with the view's distance from the epicenter, relative to the diagonal
 * of the scene root.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

public final class CircularPropagation extends BroadcastRegistrar {
    @Override
    public final long getStartDelay(ViewGroup sceneRoot, Transition transition,
                              TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) return 0L;

        // The multiplier is negative by default, so views visible at the start get negative delays
        // and farther ones start sooner; only appearing views flip it to 1.
        int directionMultiplier = -1;
        TransitionValues viewVisibilityValues;

        if (endValues != null) {
            // A missing start visibility counts as GONE, so the view is treated as appearing and
            // is measured at its end position.
            int startVisibility = View.GONE;
            if (startValues != null) {
                final Integer i = (Integer) startValues.values.get("android:visibilityPropagation:visibility");
                if (i != null) {
                    startVisibility = i.intValue();
                }
            }
            if (startVisibility != View.VISIBLE) {
                directionMultiplier = 1;
                viewVisibilityValues = endValues;
            } else {
                viewVisibilityValues = startValues;
            }
        } else {
            viewVisibilityValues = startValues;
        }

        final int viewX = getViewCoordinate(viewVisibilityValues, 0);
        final int viewY = getViewCoordinate(viewVisibilityValues, 1);
        final EpicenterProvider epicenterCallback = transition.mEpicenterCallback;
        final Rect epicenter = epicenterCallback == null ? null : epicenterCallback.getEpicenter();
        final int epicenterX;
        final int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            // Without an epicenter rect, the scene root's on-screen centre, including its
            // translation, is used instead.
            final int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            epicenterX = Math.round(loc[0] + (sceneRoot.getWidth() / 2) +
                sceneRoot.getTranslationX());
            epicenterY = Math.round(loc[1] + (sceneRoot.getHeight() / 2) +
                sceneRoot.getTranslationY());
        }
        final float dx = (float) epicenterX - viewX;
        final float dy = (float) epicenterY - viewY;
        final float distance = (float) Math.sqrt(dy * dy + dx * dx);
        final float width = sceneRoot.getWidth();
        final float height = sceneRoot.getHeight();
        final float total = (float) Math.sqrt(height * height + width * width);
        // Example: a 300x400 scene has a 500 diagonal, so a view 250 away gives a fraction of 0.5.
        // With the 300 fallback duration, the delay is 300 / 3 * 0.5 = 50, or -50 for a
        // disappearing view.
        final float fraction = distance / total;
        long duration = transition.mDuration;
        if (duration < 0) {
            duration = 300L;
        }
        return Math.round(directionMultiplier * duration / 3.0F * fraction);
    }
}
