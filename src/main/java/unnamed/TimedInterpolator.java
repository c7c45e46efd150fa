/*
 * Interpolation curve that also reports its duration and whether it has finished.
 */
package unnamed;

public interface TimedInterpolator {
    boolean isFinished();

    float getDuration();

    float getInterpolation(float input);
}
