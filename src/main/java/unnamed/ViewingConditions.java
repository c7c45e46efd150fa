/*
 * Holds one set of colour-appearance viewing parameters, and the static initializer computes the
 * DEFAULT set from values read from mJ. The initializer turns the white point into RGB and derives
 * the degree of adaptation and per-channel adaptation factors. It then computes the luminance
 * adaptation factor and the background-dependent factors. Finally it compresses the adapted white
 * into an achromatic response. All fields are final, but the rgbDFactors array contents can still
 * be changed.
 */
package unnamed;

public final class ViewingConditions {
   public static final ViewingConditions DEFAULT;
   public final float flRoot;
   public final float luminanceFl;
   public final float[] rgbDFactors;
   public final float nbbFactor;
   public final float ncbFactor;
   public final float backgroundRatio;
   public final float surroundNc;
   public final float zFactor;
   public final float achromaticResponse;
   public final float surroundC;

   public ViewingConditions(float backgroundRatio, float achromaticResponse, float nbbFactor, float ncbFactor, float surroundC, float surroundNc, float[] rgbDFactors, float luminanceFl, float flRoot, float zFactor) {
      this.backgroundRatio = backgroundRatio;
      this.achromaticResponse = achromaticResponse;
      this.nbbFactor = nbbFactor;
      this.ncbFactor = ncbFactor;
      this.surroundC = surroundC;
      this.surroundNc = surroundNc;
      this.rgbDFactors = rgbDFactors;
      this.luminanceFl = luminanceFl;
      this.flRoot = flRoot;
      this.zFactor = zFactor;
   }

   static {
      float[] whitePoint = mJ.c;
      // 63.66197723675813 equals 200/π, so adaptingLuminance is mJ.e0() × 2/π; a value of 50 gives
      // about 31.83.
      float adaptingLuminance = (float)(mJ.e0() * 63.66197723675813D / 100.0D);
      float[][] matrix = mJ.a;
      float whiteX = whitePoint[0];
      float whiteY = whitePoint[1];
      float whiteZ = whitePoint[2];
      float[] row0 = matrix[0];
      // Each of whiteR, whiteG and whiteB is one matrix row dotted with the white point's X, Y and
      // Z.
      float whiteR = row0[2] * whiteZ + (row0[1] * whiteY + row0[0] * whiteX);
      float[] row1 = matrix[1];
      float whiteG = row1[2] * whiteZ + (row1[1] * whiteY + row1[0] * whiteX);
      float[] row2 = matrix[2];
      float whiteB = whiteZ * row2[2] + (whiteY * row2[1] + whiteX * row2[0]);
      float surroundC;
      if ((double)1.0F >= 0.9D) {
         surroundC = 0.69F;
      } else {
         surroundC = 0.655F;
      }

      // 0.2777778 is 1/3.6. For adaptingLuminance 11.7 the exponent is about -0.584 and exp gives
      // 0.558, so degree is about 0.845. The clamp below then keeps degree within 0 to 1.
      float degree = (1.0F - (float)Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
      double d = degree;
      if (d > 1.0) {
         degree = 1.0F;
      } else if (d < 0.0) {
         degree = 0.0F;
      }
      // Each factor blends 1 and 100 over its white channel by degree: degree 1 gives 100 /
      // whiteR, and degree 0 gives 1.
      float dR = 100.0F / whiteR * degree + 1.0F - degree;
      float dG = 100.0F / whiteG * degree + 1.0F - degree;
      float dB = 100.0F / whiteB * degree + 1.0F - degree;
      float[] rgbD = new float[]{dR, dG, dB};
      // For adaptingLuminance 11.7, kFactor is 1/59.5 and k4 is about 8e-8, so fl is close to 0.1
      // × cbrt(58.5) ≈ 0.388.
      float kFactor = 1.0F / (5.0F * adaptingLuminance + 1.0F);
      float k4 = kFactor * kFactor * kFactor * kFactor;
      float k4F = 1.0F - k4;
      float fl = 0.1F * k4F * k4F * (float)Math.cbrt(adaptingLuminance * 5.0D) + k4 * adaptingLuminance;
      float backgroundRatio = mJ.e0() / whitePoint[1];
      double ratio = backgroundRatio;
      // For a backgroundRatio of 0.2, zFactor is 1.48 + 0.447 ≈ 1.93, and nbb is 0.725 / 0.2^0.2 ≈
      // 1.0.
      float zFactor = (float)Math.sqrt(ratio) + 1.48F;
      float nbb = 0.725F / (float)Math.pow(ratio, 0.2D);
      float[] adapted = new float[]{(float)Math.pow(rgbD[0] * fl * whiteR / 100.0D, 0.42D), (float)Math.pow(rgbD[1] * fl * whiteG / 100.0D, 0.42D), (float)Math.pow(rgbD[2] * fl * whiteB / 100.0D, 0.42D)};
      float adaptedR = adapted[0];
      float adaptedG = adapted[1];
      float adaptedB = adapted[2];
      // Each adapted channel x is squashed to 400x / (x + 27.13), which stays below 400 for any
      // positive x.
      float[] compressed = new float[]{adaptedR * 400.0F / (adaptedR + 27.13F), adaptedG * 400.0F / (adaptedG + 27.13F), 400.0F * adaptedB / (adaptedB + 27.13F)};
      float weighted = compressed[0] * 2.0F + compressed[1];
      // The squashed white channels are weighted 2 : 1 : 0.05 and scaled by nbb, which is also
      // passed on as the ncb factor.
      float achromaticResponse = (compressed[2] * 0.05F + weighted) * nbb;
      DEFAULT = new ViewingConditions(backgroundRatio, achromaticResponse, nbb, nbb, surroundC, 1.0F, rgbD, fl, (float)Math.pow(fl, 0.25D), zFactor);
   }
}
