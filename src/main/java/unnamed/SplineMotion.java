/*
 * Collects key points and, through buildSpline, turns them into a SplineState that getPosition and
 * getVelocity evaluate at a time ii. The state has two parts. A per-key spline gives an offset, a
 * phase and an amplitude in position[0..2], with velocity[0..2] as their slopes. A weighted knot
 * curve then turns ii and the phase into a wave value. A position is offset plus wave value times
 * amplitude; a velocity applies the product rule to that sum. buildSpline must have set
 * splineState before either evaluator runs, because both dereference it without a null check.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public abstract class SplineMotion {
    public final ArrayList keyPoints;
    public SplineState splineState;
    public String name;

    public SplineMotion() {
        super();
        keyPoints = new ArrayList();
    }

    public abstract void applyToView(View v, float ii);

    /**
     * With only one key there is no spline, so the first x, y and z values are used as constant
     * offset, phase and amplitude.
     */
    public final float getPosition(final float ii) {
        SplineState state;
        Logger spline;
        double[] position;

        state = splineState;
        spline = (Logger) state.spline;
        if (spline != null) {
            spline.evaluate(ii, (double[]) state.position);
        }
        else {
            position = (double[]) state.position;
            position[0] = ((float[]) state.xValues)[0];
            position[1] = ((float[]) state.yValues)[0];
            position[2] = ((float[]) state.zValues)[0];
        }
        position = (double[]) state.position;
        double offset = position[0];
        double phase = position[1];
        // For example, position [0.5, 0.0, 2.0] with a curve value of 0.25 gives 0.5 + 0.25 × 2 =
        // 1.0.
        return (float) (((NetworkTypeReporter) state.curve).evaluate(ii, phase) * ((double[]) state.position)[2] + offset);
    }

    public final float getVelocity(final float ii) {
        SplineState state;
        Logger spline;
        NetworkTypeReporter curve;
        double slope;
        double t;

        state = splineState;
        spline = (Logger) state.spline;
        slope = 0d;
        if (spline != null) {
            t = ii;
            // Both the derivative and the values are evaluated at ii, because the product rule
            // below needs the amplitude and its slope at the same time.
            spline.evaluateDerivative(t, (double[]) state.velocity);
            ((Logger) state.spline).evaluate(t, (double[]) state.position);
        }
        else {
            // Without a spline the offset, phase and amplitude are constant, so their slopes are
            // zero.
            double[] velocity = (double[]) state.velocity;
            velocity[0] = 0d;
            velocity[1] = 0d;
            velocity[2] = 0d;
        }
        t = ii;
        double phase = ((double[]) state.position)[1];
        curve = (NetworkTypeReporter) state.curve;
        double curveValue = curve.evaluate(t, phase);
        double curveY = ((double[]) state.position)[1];
        double phaseSlope = ((double[]) state.velocity)[1];
        // curveX combines curve.derivativeAt(t) with the phase. It is the argument at which each
        // wave shape's slope is taken below.
        double curveX = curve.derivativeAt(t) + curveY;

        // Keep the lookup strictly inside (0, 1).
        if (t <= 0d) {
            // buildSpline pads the knots to span 0 to 1. Clamping keeps the search strictly
            // between two knots, so the lower and upper indices below stay in range.
            t = 1e-05;
        }
        else if (t >= 1d) {
            t = 0.999999;
        }

        int indexBox = Arrays.binarySearch((double[]) curve.knots, t);
        // A miss returns -(insertionPoint) - 1, so upper is the insertion point and lower the knot
        // before it. For example, knots [0, 1], weights [2, 4] and t = 0.5 give -2, so lower is 0
        // and upper is 1. The slope is then 2 + 0.5 × 2 = 3, a linear interpolation of the
        // weights. An exact hit, including index 0, leaves slope at 0.
        if (indexBox <= 0) {
            if (indexBox != 0) {
                int insertion = -indexBox;
                int upper = insertion - 1;
                float[] weights = (float[]) curve.weights;
                float nextPosX = weights[upper];
                int lower = insertion - 2;
                float prevPosX = weights[lower];
                double[] knots = (double[]) curve.knots;
                double nextKnot = knots[upper];
                double prevKnot = knots[lower];
                double slopeVal = (nextPosX - prevPosX) / (nextKnot - prevKnot);
                slope = prevPosX - slopeVal * prevKnot + t * slopeVal;
            }
            else {
                slope = 0d;
            }
        }

        double rate = slope + phaseSlope;
        double velFactor;
        // Each wave type scales rate by its own slope: zero for type 1, ±4 by sign for type 2, 2
        // and -2 for types 3 and 4. Type 5 uses -2π·sin(2π·curveX), the slope of a period-1
        // cosine. The default uses 2π·cos(2π·curveX), the slope of a period-1 sine.
        switch (curve.type) {
            case 1: {
                velFactor = 0d;
                break;
            }
            case 2: {
                velFactor = rate * 4.0d * Math.signum((curveX * 4.0d + 3.0d) % 4.0d - 2.0d);
                break;
            }
            case 3: {
                velFactor = rate * 2.0d;
                break;
            }
            case 4: {
                velFactor = -rate * 2.0d;
                break;
            }
            case 5: {
                velFactor = -6.283185307179586d * rate * Math.sin(6.283185307179586d * curveX);
                break;
            }
            case 6: {
                velFactor = rate * 4.0d * ((curveX * 4.0d + 2.0d) % 4.0d - 2.0d);
                break;
            }
            case 7: {
                throw null;
            }
            default: {
                velFactor = rate * 6.283185307179586d * Math.cos(6.283185307179586d * curveX);
                break;
            }
        }

        double[] velocity = (double[]) state.velocity;
        double interceptVal = velocity[0];
        // Product rule: offset slope plus wave value times amplitude slope; the return adds wave
        // slope times amplitude.
        double base = curveValue * velocity[2] + interceptVal;
        return (float) (velFactor * ((double[]) state.position)[2] + base);
    }

    public final void buildSpline() {
        ArrayList keyPoints = this.keyPoints;
        int size = keyPoints.size();
        // An empty key list returns early and leaves any earlier splineState in place.
        if (size == 0) {
            return;
        }
        Collections.sort(keyPoints, new SortComparator(11));
        double[] arrDouble = new double[size];
        double[][] arrValues = new double[size][3];
        SplineState state = new SplineState();

        NetworkTypeReporter curve = new NetworkTypeReporter();
        curve.weights = new float[0];
        curve.knots = new double[0];
        state.curve = curve;
        curve.type = 0;

        // One slot per key point for times, amplitudes and the x, y and z values that feed the
        // spline rows.
        state.zValues = new float[size];
        state.times = new double[size];
        state.amplitudes = new float[size];
        state.xValues = new float[size];
        state.yValues = new float[size];

        float[] ffff = new float[size];
        // The new state is installed before it is filled, so the code below reads it back through
        // the field.
        splineState = state;
        Iterator iterator = keyPoints.iterator();

        if (iterator.hasNext()) {
            Strings.describe(iterator.next());
            throw null;
        }

        state = splineState;
        double[] position = (double[]) state.times;
        size = position.length;

        double[][] arr = new double[size][3];
        float[] positionRow = (float[]) state.zValues;
        // Sized to the value count plus two; the evaluators use only the first three entries.
        state.position = new double[positionRow.length + 2];
        state.velocity = new double[positionRow.length + 2];
        double timeZero = position[0];
        float[] amplitudes = (float[]) state.amplitudes;
        NetworkTypeReporter currentCurve = (NetworkTypeReporter) state.curve;

        // Extra knots at 0 and 1 copy the first and last amplitudes, so the curve covers the whole
        // range getVelocity clamps to.
        if (timeZero > 0.0d) {
            currentCurve.addPoint(0.0d, amplitudes[0]);
        }

        int lastIndex = position.length - 1;
        if (position[lastIndex] < 1.0d) {
            currentCurve.addPoint(1.0d, amplitudes[lastIndex]);
        }

        int indexPlaceholder = 0;
        while (indexPlaceholder < arr.length) {
            double[] targetRow = arr[indexPlaceholder];
            targetRow[0] = ((float[]) state.xValues)[indexPlaceholder];
            targetRow[1] = ((float[]) state.yValues)[indexPlaceholder];
            targetRow[2] = positionRow[indexPlaceholder];
            // Each key adds one knot at its time with its amplitude as weight, and also one spline
            // row of x, y and z.
            currentCurve.addPoint(position[indexPlaceholder], amplitudes[indexPlaceholder]);
            indexPlaceholder++;
        }

        float[] weights = (float[]) currentCurve.weights;

        indexPlaceholder = 0;
        double totalWeight = 0.0d;
        while (indexPlaceholder < weights.length) {
            totalWeight += (double) weights[indexPlaceholder];
            indexPlaceholder++;
        }

        int indexOf = 1;
        double knotSpanSum = 0.0d;
        // Trapezoid rule: each knot span times the mean of its two end weights, summed.
        while (indexOf < weights.length) {
            float meanWeight = (weights[indexOf - 1] + weights[indexOf]) / 2.0f;
            double[] knots = (double[]) currentCurve.knots;
            knotSpanSum = (knots[indexOf] - knots[indexOf - 1]) * meanWeight + knotSpanSum;
            indexOf++;
        }

        // Normalize the weights so their integral over the knots equals their sum.
        indexOf = 0;
        while (indexOf < weights.length) {
            // For example, weights [1, 3] on knots [0, 1] have sum 4 and area 2. The factor 2
            // gives [2, 6], whose area is 4.
            weights[indexOf] = (float) (weights[indexOf] * (totalWeight / knotSpanSum));
            indexOf++;
        }

        ((double[]) currentCurve.integrals)[0] = 0.0d;
        // integrals[i] is the running trapezoid area up to knot i; after the example above it is
        // [0, 4].
        indexOf = 1;
        while (indexOf < weights.length) {
            float meanWeight = (weights[indexOf - 1] + weights[indexOf]) / 2.0f;
            double[] knots = (double[]) currentCurve.knots;
            double span = knots[indexOf] - knots[indexOf - 1];
            double[] integrals = (double[]) currentCurve.integrals;
            integrals[indexOf] = span * meanWeight + integrals[indexOf - 1];
            indexOf++;
        }

        // A spline needs at least two times; with one, getPosition falls back to the stored first
        // values.
        if (position.length > 1) {
            state.spline = Logger.createSpline(0, position, arr);
        }
        else {
            state.spline = null;
        }

        Logger.createSpline(0, arrDouble, arrValues);
    }

    @Override
    public final String toString() {
        // With no key points the result is just the name.
        String format = name;
        new DecimalFormat("##.##");
        Iterator it = keyPoints.iterator();
        if (it.hasNext()) {
            Strings.describe(it.next());
            new StringBuilder().append(format).append("[0 , ");
            throw null;
        }
        return format;
    }
}
