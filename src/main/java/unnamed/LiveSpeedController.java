/*
 * Holds live offset and speed state; every time field starts at the TIME_UNSET sentinel, and speed
 * starts at 1.0 within 0.97 to 1.03. updateTargetOffset derives an effective offset from the
 * estimate, an optional override and optional bounds, and when that offset changes it resets the
 * sample, estimate and adjustment timestamps.
 */
package unnamed;

public final class LiveSpeedController {
    /**
     * Sentinel for an unset time, equal to -Long.MAX_VALUE; every field is tested against it by
     * equality.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final long targetLiveOffsetUs;
    public final long minLiveOffsetUs;
    public final float speedChangeFactor;

    public long offsetEstimateUs;
    public long overrideOffsetUs;
    public long minOffsetUs;
    public long maxOffsetUs;
    public float minSpeed;
    public float maxSpeed;
    public float currentSpeed;
    public long lastAdjustmentTimeUs;
    public long currentOffsetUs;
    public long offsetTimeUs;
    public long lastSampleTimeUs;
    public long lastEstimateTimeUs;

    public LiveSpeedController(long targetLiveOffsetUs, long minLiveOffsetUs, float speedChangeFactor) {
        this.targetLiveOffsetUs = targetLiveOffsetUs;
        this.minLiveOffsetUs = minLiveOffsetUs;
        this.speedChangeFactor = speedChangeFactor;
        this.offsetEstimateUs = TIME_UNSET;
        this.overrideOffsetUs = TIME_UNSET;
        this.minOffsetUs = TIME_UNSET;
        this.maxOffsetUs = TIME_UNSET;
        this.minSpeed = 0.97F;
        this.maxSpeed = 1.03F;
        this.currentSpeed = 1.0F;
        this.lastAdjustmentTimeUs = TIME_UNSET;
        this.currentOffsetUs = TIME_UNSET;
        this.offsetTimeUs = TIME_UNSET;
        this.lastSampleTimeUs = TIME_UNSET;
        this.lastEstimateTimeUs = TIME_UNSET;

    }

    public final void updateTargetOffset() {
        long offsetEstimateUs;
        long overrideOffsetUs;
        long maxOffsetUs;
        // Without an estimate, the result is unset even when an override or bounds are set.
        if(this.offsetEstimateUs != TIME_UNSET) {
            overrideOffsetUs = this.overrideOffsetUs;
            offsetEstimateUs = this.offsetEstimateUs;
            // A set override replaces the estimate entirely before any clamping.
            if (overrideOffsetUs != TIME_UNSET) {
                offsetEstimateUs = overrideOffsetUs;
            }
            maxOffsetUs = this.minOffsetUs;
            // The minimum bound is applied first and the maximum second, so if min exceeds max the
            // max wins. Example: estimate 5000, min 8000, max 6000 gives 8000 and then 6000.
            if (maxOffsetUs != TIME_UNSET && offsetEstimateUs < maxOffsetUs) {
                offsetEstimateUs = maxOffsetUs;
            }
            maxOffsetUs = this.maxOffsetUs;
            if (maxOffsetUs != TIME_UNSET && offsetEstimateUs > maxOffsetUs) {
                offsetEstimateUs = maxOffsetUs;
            }
        } else {
            offsetEstimateUs = TIME_UNSET;
        }

        // If the target is unchanged, the timing state is kept as it is.
        if(this.currentOffsetUs == offsetEstimateUs) return;

        // A new target is stored in both offset fields, and the three timestamps are cleared so
        // later timing starts from this offset.
        this.currentOffsetUs = this.offsetTimeUs = offsetEstimateUs;
        this.lastSampleTimeUs = TIME_UNSET;
        this.lastEstimateTimeUs = TIME_UNSET;
        this.lastAdjustmentTimeUs = TIME_UNSET;

    }
}
