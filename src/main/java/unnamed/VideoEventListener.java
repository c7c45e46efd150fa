package unnamed;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Sizes the player screen's video frame to the video, and shows it once the first frame is drawn.
 */
public final class VideoEventListener implements Player.Listener {

    public final VideoPlayerFragment fragment;

    public VideoEventListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // A height of 0 means the size is not known yet.
        if (videoSize.height != 0) {
            fragment.aspectRatioLayout.setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        fragment.aspectRatioLayout.setVisibility(View.VISIBLE);
    }
}
