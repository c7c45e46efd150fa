package unnamed;

import com.google.android.exoplayer2.Timeline;

public interface ResultCallback2 {
    /**
     * A single-method callback that receives a Timeline result.
     */
    void onResult(Timeline baseTimeline);
}
