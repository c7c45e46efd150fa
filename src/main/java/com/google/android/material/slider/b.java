/*
 * Animator listener that detaches every value label of the slider from the overlay of its content
 * view once an animation finishes. It looks up the overlay when the animation ends, so it uses the
 * slider's view hierarchy at that moment.
 */
package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewOverlay;

import java.util.ArrayList;

import unnamed.LabelDrawable;
import unnamed.ScreenUtils;
import unnamed.ViewOverlayWrapper;

public final class b extends AnimatorListenerAdapter {
    public final BaseSlider a;

    public b(BaseSlider slider) {
        this.a = slider;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ViewOverlayWrapper overlayHolder = ScreenUtils.getContentViewOverlay(this.a);
        // Removes each drawable in p at end time, including any label that was added after the
        // animation started.
        for (LabelDrawable label : (ArrayList<LabelDrawable>) this.a.p) {
            ((ViewOverlay) overlayHolder.overlay).remove(label);
        }
    }
}
