/*
 * Drives a view attribute as a sine wave. setup must run first: it builds a curve over keyed
 * positions whose columns hold per-channel scales and two wave values. Each apply call then
 * samples that curve and advances a shared phase in [0, 1) by the elapsed time. It writes value +
 * sin(2π·phase)·scale for each channel to the view and reports whether the wave is still moving.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public final class CycleWaveAttribute extends WaveOscillator {
    public String attributeName;
    public SparseArray<float[]> waveValues;
    public SparseArray<AttributeValue> waveKeys;
    public float[] outputValues;
    public float[] splineValues;

    @Override
    public final void setup(int type) {
        SparseArray<AttributeValue> keyArray = waveKeys;
        int keyCount = keyArray.size();
        // The channel count comes from the first key, so every key must report the same count, and
        // an empty waveKeys has no first key to read.
        int vcount = keyArray.valueAt(0).valueCount();
        double[] keys = new double[keyCount];
        splineValues = new float[vcount + 2];
        outputValues = new float[vcount];

        double[][] splineData = new double[keyCount][vcount + 2];
        for (int i = 0; i < keyCount; i++) {
            int key = keyArray.keyAt(i);
            AttributeValue wave = keyArray.valueAt(i);
            // waveValues is read by index, so its entries must line up one for one with waveKeys.
            float[] values = waveValues.valueAt(i);
            // Keys are in hundredths of the position range: key 50 becomes 0.5.
            keys[i] = key * 1E-2d;
            wave.copyValues(splineValues);
            for (int j = 0; j < splineValues.length; j++) {
                splineData[i][j] = splineValues[j];
            }
            // The last two columns hold the wave's two values, after the vcount channel scales.
            splineData[i][vcount] = values[0];
            splineData[i][vcount + 1] = values[1];
        }
        curve = Logger.createCurve(type, keys, splineData);
    }

    @Override
    public final boolean apply(float position, long time, AttributeReader view, View child) {
        curve.interpolate(position, splineValues);
        float amplitude = splineValues[splineValues.length - 2];
        float value = splineValues[splineValues.length - 1];
        long stepDelta = (time - lastTime);
        // A NaN phase means the wave has not started yet. The phase is seeded from the view's
        // current attribute, or from 0 if that also reads NaN.
        if (Float.isNaN(cyclePosition)) {
            cyclePosition = view.read(child, attributeName);
            if (Float.isNaN(cyclePosition)) {
                cyclePosition = 0;
            }
        }
        // Example: phase 0.9, 200,000,000 elapsed and a rate column of 2 give 0.9 + 0.4 = 1.3,
        // kept as 0.3 by % 1.
        cyclePosition = (float) ((cyclePosition + stepDelta * 1E-9 * amplitude) % 1);
        lastTime = time;
        float ratio = (float) Math.sin(cyclePosition * 6.2831855F);
        continuing = false;
        for (int i = 0; i < outputValues.length; i++) {
            // The wave keeps running while any channel scale is nonzero or the rate column is
            // nonzero.
            continuing |= (splineValues[i] != 0);
            outputValues[i] = ratio * splineValues[i] + value;
        }
        BroadcastRegistrar.applyAnimatedProperty((AttributeValue) waveKeys.valueAt(0), child, outputValues);
        if (amplitude != 0) {
            continuing = true;
        }
        return continuing;
    }

}
