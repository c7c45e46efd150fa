/*
 * Animates a TextView's horizontal scale between two scenes of an androidx Transition. Both
 * capture methods store getScaleX() under one key, and only for TextViews. createAnimator reads
 * the pair back and builds a ValueAnimator whose updates go to a TextScaleUpdateListener on the
 * end view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;

import java.util.HashMap;

public final class TextScaleTransition extends Transition {

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Only scaleX is recorded; scaleY is not captured here.
            transitionValues.values.put("android:textscale:scale", textView.getScaleX());
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.values.put("android:textscale:scale", textView.getScaleX());
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        ValueAnimator animator = null;
        // No animator is built unless both value sets exist and both views are TextViews, so a
        // view present in only one scene is not animated.
        if (startValues != null && endValues != null && (startValues.view instanceof TextView)) {
            View view = endValues.view;
            if (view instanceof TextView) {
                TextView endView = (TextView) view;
                HashMap startValuesMap = startValues.values;
                HashMap endValuesMap = endValues.values;

                // A missing value counts as 1.0; for example, an absent start with an end of 1.5
                // animates from 1.0 to 1.5.
                float startScale = startValuesMap.get("android:textscale:scale") != null ? ((Float) startValuesMap.get("android:textscale:scale")).floatValue() : 1.0f;
                float endScale = endValuesMap.get("android:textscale:scale") != null ? ((Float) endValuesMap.get("android:textscale:scale")).floatValue() : 1.0f;

                // Equal scales return null, so the framework runs no animation for this view.
                if (startScale == endScale) {
                    return null;
                }
                animator = ValueAnimator.ofFloat(startScale, endScale);
                animator.addUpdateListener(new TextScaleUpdateListener(endView, 6));
            }
        }
        return animator;
    }
}
