/*
 * Forwards each frame of a float ValueAnimator to a navigation bar item view, passing the animated
 * value together with a fixed amount given at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavItemAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final NavigationBarItemView navItemView;
    public final float amount;

    public NavItemAnimatorListener(NavigationBarItemView navigationBarItemView, float f) {
        navItemView = navigationBarItemView;
        amount = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast fails with a ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        int[] stateSet = NavigationBarItemView.K;
        navItemView.i(floatValue, amount);
    }
}
