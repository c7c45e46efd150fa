/*
 * Animates an app bar's background color, and is meant to be registered as an update listener on
 * an animator whose animated value is a Float. On each frame it blends the default colors of
 * startColor and endColor by that value. It writes the blend as the fill of the shared
 * ShapeBackground, and also tints the app bar's drawable A when the bar's stored color B matches
 * targetColor.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList startColor;
    public final ColorStateList endColor;
    public final ShapeBackground colorHolder;
    public final Integer targetColor;

    public AppBarColorAnimator(AppBarLayout appBarLayout, ColorStateList startColor, ColorStateList endColor, ShapeBackground colorHolder, Integer targetColor) {
        this.appBarLayout = appBarLayout;
        this.startColor = startColor;
        this.endColor = endColor;
        this.colorHolder = colorHolder;
        this.targetColor = targetColor;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int ignored = AppBarLayout.E;
        AppBarLayout appBarLayout = this.appBarLayout;
        appBarLayout.getClass();
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        // Only the default color of each ColorStateList takes part, so per-state colors are
        // dropped; ColorStateList.valueOf then wraps the single blended color for every state.
        int blendedColor = ChangeListener.blendColors(this.startColor.getDefaultColor(), animatedValue, this.endColor.getDefaultColor());
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(blendedColor);
        ShapeBackground background = this.colorHolder;
        background.setFillColor(colorStateListValueOf);
        // The tint is applied only when A exists and B is non-null and equal to targetColor by
        // equals, so two distinct Integer objects holding the same value still match.
        if (appBarLayout.A != null) {
            Integer num = appBarLayout.B;
            if (num != null && num.equals(this.targetColor)) {
                DrawableTinter.setTint(appBarLayout.A, blendedColor);
            }
        }
        ArrayList arrayList = appBarLayout.w;
        // With no entries in w, the update ends once the fill and tint are set.
        if (arrayList.isEmpty()) {
            return;
        }
        for (Object listener : arrayList) {
            Strings.check(listener);
            if (background.state.fillColor != null) {
                throw null;
            }
        }
    }
}
