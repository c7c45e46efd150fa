/*
 * Drives the reveal animation of a slider's value labels. On each ValueAnimator frame it pushes
 * the animated float into every LabelDrawable in the slider's list p, then asks the slider to
 * redraw on the next animation frame. It keeps only the slider reference, so it reads the current
 * label list on every update.
 */
package com.google.android.material.slider;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.AnimationMath;
import unnamed.LabelDrawable;
import unnamed.ViewCacheHolder;
import unnamed.ViewCompatUtil;

public final class a implements ValueAnimator.AnimatorUpdateListener {
    public final BaseSlider a;

    public a(BaseSlider slider) {
        this.a = slider;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast fails.
        float floatValue = (Float) animator.getAnimatedValue();
        BaseSlider slider = this.a;
        for (LabelDrawable label : (ArrayList<LabelDrawable>) slider.p) {
            label.revealPivot = 1.2F;
            label.revealScaleX = floatValue;
            label.revealScaleY = floatValue;
            // Scale uses the fraction directly, while opacity is computed by AnimationMath.lerp
            // from the same fraction with fixed bounds 0.0, 1.0, 0.19 and 1.0.
            label.labelOpacity = AnimationMath.lerp(0.0F, 1.0F, 0.19F, 1.0F, floatValue);
            // Each label invalidates itself so that its new scale and opacity get drawn.
            label.invalidateSelf();
        }
        WeakHashMap weakHashMap = ViewCompatUtil.viewMap;
        ViewCacheHolder.postInvalidateOnAnimation(slider);
    }
}
