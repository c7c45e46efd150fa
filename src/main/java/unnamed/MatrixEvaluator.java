/*
 * Interpolates between two 3x3 Matrix values entry by entry, for use as an animator's
 * TypeEvaluator.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix resultMatrix = new Matrix();

    public MatrixEvaluator() {
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix start = (Matrix) startValue;
        Matrix end = (Matrix) endValue;
        // The buffers and resultMatrix are reused, so every call returns the same Matrix object,
        // overwritten by the next call.
        float[] sv = this.startValues;
        start.getValues(sv);
        float[] ev = this.endValues;
        end.getValues(ev);
        for (int i = 0; i < 9; i++) {
            // Each result is written back into the end buffer, which then feeds setValues.
            ev[i] = Config.lerp(ev[i], sv[i], fraction, sv[i]);
        }
        Matrix mat = this.resultMatrix;
        mat.setValues(ev);
        return mat;
    }
}
