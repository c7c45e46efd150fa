package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

/**
 * Media source events of a screen, by kind. Kind 22 is the player screen's: a load error of its
 * file is logged (the player itself reports the error that ends playback).
 */
public final class OwnerCallback implements MediaSourceEventListener {

    public final Object owner;
    public final int kind;

    public OwnerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                                  MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        if (kind == 22) {
            Logger.error(VideoPlayerFragment.TAG, "[MediaSource] load error %s", error.getMessage());
        }
    }
}
