/*
 * Answers period and window queries by having b fill the caller's object, then sets period.f or
 * window.l to true and returns that same object.
 */
package unnamed;

public final class ForwardingTimelineWrapper extends ForwardingTimeline {
    @Override // ForwardingTimeline
    public final Period getPeriod(int i, Period period, boolean z) {
        b.getPeriod(i, period, z);
        period.f = true;
        return period;
    }

    public ForwardingTimelineWrapper(BaseTimeline baseTimeline) {
        super(baseTimeline);
    }

    @Override // ForwardingTimeline
    public final Window getWindow(int i, Window window, long j) {
        b.getWindow(i, window, j);
        window.l = true;
        return window;
    }
}
