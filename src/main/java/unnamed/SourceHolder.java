package unnamed;

import com.google.android.exoplayer2.Timeline;

/** One media source of a playlist and its latest timeline (DispatchRunnable kind 12). */
public final class SourceHolder {
    public Timeline timeline;

    public SourceHolder(Timeline timeline) {
        this.timeline = timeline;
    }
}
