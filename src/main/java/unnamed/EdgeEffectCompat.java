/*
 * Wraps EdgeEffect construction and its distance calls so that each one falls back to an older
 * form when the newer call throws.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {

    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable ignore) {
            // Fall back to the plain constructor where the attribute-set one is unavailable.
            return new EdgeEffect(context);
        }
    }

    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable ignore) {
            // Zero is reported whenever getDistance throws.
            return 0;
        }
    }

    public static float pullEdgeDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable ignore) {
            // onPull applies the pull but returns nothing, so no consumed distance can be reported
            // and 0 is returned.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0;
        }
    }
}
