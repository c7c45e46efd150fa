/*
 * Linear interpolation between two Vector3 values for property animations, computed per component
 * as start*(1-fraction) + end*fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class VectorEvaluator implements TypeEvaluator {
    public static final VectorEvaluator INSTANCE = new VectorEvaluator();
    public final Vector3 tempVector = new Vector3();

    @Override
    public final Object evaluate(float fraction, Object start, Object end) {
        Vector3 start2 = (Vector3) start;
        Vector3 end2 = (Vector3) end;
        float x = start2.x;
        float x2 = end2.x;
        float y = start2.y;
        float y2 = end2.y;
        float z = start2.z;
        float z2 = end2.z;
        float fraction2 = 1.0f - fraction;
        float f = x*fraction2 + x2*fraction;
        fraction2 = y*fraction2 + y2*fraction;
        fraction = z*(1.0f - fraction) + fraction*z2;
        // Every call returns the same tempVector, and INSTANCE shares it across all users, so the
        // next evaluation overwrites the values. For example, x from 0 to 8 at fraction 0.25 gives
        // 2.
        Vector3 tempVector = this.tempVector;
        tempVector.x = f;
        tempVector.y = fraction2;
        tempVector.z = fraction;
        return tempVector;
    }
}
