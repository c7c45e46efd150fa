/*
 * Piecewise distribution on 0..1, split at mode, with skewness shaping both halves.
 * cumulativeProbability and probabilityDensity use matching formulas on each side of the mode.
 */
package unnamed;

public final class SkewedDistribution extends Distribution {
    public double mode;
    public double skewness;

    @Override // unnamed.Distribution
    public final double cumulativeProbability(double x) {
        // Gives 0 at x = 0, 1 at x = 1 and mode at x = mode from both sides. Example: mode 0.5,
        // skewness 2, x 0.25 gives 0.125 / (0.5 + 0.25) = 0.1667.
        return x < this.mode ? (this.mode * x) / (((this.mode - x) * this.skewness) + x) : 1.0d + ((x - 1.0d) * (1.0d - this.mode)) / ((1.0d - x) - ((this.mode - x) * this.skewness));
    }

    @Override // unnamed.Distribution
    public final double probabilityDensity(double x) {
        double skew = this.skewness;
        double peak = this.mode;
        if (x < this.mode) {
            double weighted = (peak - x) * skew;
            double denominator = weighted + x;
            // Example: mode 0.5, skewness 2, x 0.25 gives the denominator 0.75 and the density 2 ×
            // 0.25 / 0.5625 ≈ 0.889.
            return skew * peak * peak / (denominator * denominator);
        }
        double negatedSkew = -skew;
        double denominator = ((peak - x) * negatedSkew) - x + 1.0d;
        double peakMinusOne = peak - 1.0d;
        return peakMinusOne * skew * peakMinusOne / (denominator * denominator);
    }
}
