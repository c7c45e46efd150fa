/*
 * Picks an insets animation by API level: from 30 on it wraps a platform WindowInsetsAnimation,
 * and below that it uses a LegacyInsetsAnimation holding the same type, interpolator and duration.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InsetsAnimationWrapper {
    public InsetsAnimationImpl impl;

    public InsetsAnimationWrapper(int type, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new PlatformInsetsAnimation(WindowInsetsHelper.createAnimation(type, interpolator, durationMillis));
        } else {
            this.impl = new LegacyInsetsAnimation(type, interpolator, durationMillis);
        }
    }
}
