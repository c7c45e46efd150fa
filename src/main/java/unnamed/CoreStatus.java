/*
 * Mutable set of flags for the sync core's lifecycle. The query methods derive idle and running
 * states from these flags. notifyChanged posts this object as event 10 on the EventHub, but only
 * when needNotify is set.
 */
package unnamed;

public final class CoreStatus
{
    public boolean isStarted;
    public boolean isStarting;
    public boolean isStopping;
    public boolean isSuspended;
    public boolean needNotify;
    public int resultCode;
    
    public final boolean isIdle() {
        // x ^ true is negation, so idle means none of started, starting or stopping is set.
        return this.isStarted ^ true && this.isStarting ^ true && this.isStopping ^ true;
    }
    
    /** The core is neither started nor on its way: the sync service is not needed. */
    public final boolean isDisabled() {
        return isIdle();
    }

    /** Whether one of the app's screens is in the foreground. */
    public final boolean isAnyViewVisible() {
        return ActivityTracker.instance != null && ActivityTracker.instance.inForeground;
    }

    public final boolean isRunning() {
        // A core that is started but suspended does not count as running.
        return this.isStarted && this.isSuspended ^ true;
    }
    
    public final void notifyChanged() {
        if (this.needNotify) {
            EventHub.getInstance().post(10, this);
        }
    }
    
    @Override
    public final String toString() {
        return "CoreStatus{isCoreStarting=" + this.isStarting + ", isCoreStarted=" + this.isStarted + ", isCoreStopping=" + this.isStopping + ", isSuspended=" + this.isSuspended + ", resultCode=" + this.resultCode + '}';
    }
}
