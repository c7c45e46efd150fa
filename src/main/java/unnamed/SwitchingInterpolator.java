/*
 * Forwards getInterpolation and getProgress to whichever TimedInterpolator is active, and both the
 * constructor and prepare make the one PathInterpolator active. prepare sets the path's start
 * value and direction from two positions and configures it with a non-negative distance.
 */
package unnamed;

public final class SwitchingInterpolator extends ProgressInterpolator {
    public EaseInterpolator altInterpolator;
    public final PathInterpolator defaultInterpolator;
    public TimedInterpolator activeInterpolator;

    public SwitchingInterpolator() {
        PathInterpolator pathInterpolator = new PathInterpolator();
        pathInterpolator.reversed = false;
        this.defaultInterpolator = pathInterpolator;
        this.activeInterpolator = this.defaultInterpolator;
    }

    @Override
    public final float getProgress() {
        // Reports the active interpolator's duration as the progress.
        return this.activeInterpolator.getDuration();
    }

    public final void prepare(float s1x,float t1x,float s2x,float t2x,float uf1,float uf2) {
        this.activeInterpolator = this.defaultInterpolator;
        PathInterpolator pathInterpolator = this.defaultInterpolator;
        pathInterpolator.currentValue = s1x;
        // Example: s1x 10 and t1x 4 are reversed and call configure(-s2x, 6, ...); s1x 4 and t1x
        // 10 call configure(s2x, 6, ...). Equal positions count as forward with distance 0.
        boolean reversed = s1x - t1x > 0.0f;
        pathInterpolator.reversed = reversed;
        if (reversed) {
            pathInterpolator.configure(-s2x, s1x - t1x, uf1, uf2, t2x);
        } else {
            pathInterpolator.configure(s2x, t1x - s1x, uf1, uf2, t2x);
        }
    }

    @Override
    public final float getInterpolation(float f) {
        return this.activeInterpolator.getInterpolation(f);
    }
}
