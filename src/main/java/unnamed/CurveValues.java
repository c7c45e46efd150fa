/*
 * A constant curve: one time point, the same values for every input, and zero slope everywhere.
 */
package unnamed;

public final class CurveValues extends Logger {
   public double value;
   public double[] values;

   @Override public final double[] timePoints() {
      return new double[]{this.value};
   }

   /**
    * Returns the first value whatever the input, so values must not be empty.
    */
   @Override public final double valueAt(double unused) {
      return this.values[0];
   }

   @Override public final void fillValues(double unused, double[] values) {
      // The output array must hold at least values.length entries; the time argument is ignored.
      System.arraycopy(this.values, 0, values, 0, this.values.length);
   }

   @Override public final void fillFloats(double unused, float[] values) {
      for(int i = 0; i < this.values.length; ++i) {
         values[i] = (float) this.values[i];
      }

  }

   @Override public final double slopeAt(double unused) {
      return (double) 0.0F;
   }

   @Override public final void fillSlopes(double unused, double[] values) {
      for(int i = 0; i < this.values.length; ++i) {
         values[i] = (float)0.0F;
      }

  }
}
