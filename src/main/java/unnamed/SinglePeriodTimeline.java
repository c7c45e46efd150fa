/*
 * Models a media timeline with exactly one window holding exactly one period, both sized from
 * durationUs. getIndexOfPeriod and getUidOfPeriod share the single PERIOD_UID object. getPeriod
 * and getWindow fill the caller's Period or Window2 in place and return it, so callers can reuse
 * instances. The window carries the manifest and, if requested at construction, the manifest's
 * tag.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;

public final class SinglePeriodTimeline extends BaseTimeline {
    public static final Object PERIOD_UID = new Object();
    public final long durationUs;
    public final boolean isDynamic;
    public final Timeline manifest;
    public final WindowTag tag;
    public final long windowDurationUs;

    static {
        Collections.emptyList();
        Collections.emptyMap();
        Collections.emptyList();
        Collections.emptyList();
        Uri uri = Uri.EMPTY;
        Callback callback = Callback.DEFAULT;
    }

    public SinglePeriodTimeline(long durationUs, boolean isDynamic, boolean includeTag, Timeline manifest) {
        // The tag is read before the getClass null check, so a null manifest throws
        // NullPointerException here when includeTag is true, and at manifest.getClass() otherwise.
        WindowTag tag = includeTag ? manifest.tag : null;
        this.durationUs = durationUs;
        this.windowDurationUs = durationUs;
        this.isDynamic = isDynamic;
        manifest.getClass();
        this.manifest = manifest;
        this.tag = tag;
    }

    @Override // unnamed.BaseTimeline
    public final int getIndexOfPeriod(Object uid) {
        // Only the shared PERIOD_UID maps to index 0; any other uid, null included, gives -1.
        return PERIOD_UID.equals(uid) ? 0 : -1;
    }

    @Override // unnamed.BaseTimeline
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Intrinsics.checkIndex(periodIndex, 1);
        // A period filled with setIds false carries a null uid, which getIndexOfPeriod maps to -1,
        // not 0.
        Object uid = setIds ? PERIOD_UID : null;
        period.getClass();
        AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
        period.id = null;
        period.uid = uid;
        period.windowIndex = 0;
        period.durationUs = this.durationUs;
        period.positionInWindowUs = 0L;
        period.adPlaybackState = adPlaybackState;
        period.isPlaceholder = false;
        return period;
    }

    @Override // unnamed.BaseTimeline
    public final int getPeriodCount() {
        return 1;
    }

    @Override // unnamed.BaseTimeline
    public final Object getUidOfPeriod(int periodIndex) {
        Intrinsics.checkIndex(periodIndex, 1);
        return PERIOD_UID;
    }

    @Override // unnamed.BaseTimeline
    public final Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        Intrinsics.checkIndex(windowIndex, 1);
        Object uid = Window2.DEFAULT_UID;
        WindowTag windowTag = this.tag;
        // defaultPositionProjectionUs is ignored: every call writes the same values, taken only
        // from the constructor arguments.
        window.set(this.manifest, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, this.isDynamic, false, windowTag, 0L, this.windowDurationUs, 0L);
        return window;
    }

    @Override // unnamed.BaseTimeline
    public final int getWindowCount() {
        return 1;
    }
}
