package unnamed;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * The player screen's video events: the frame takes the video's shape, and it shows once the first
 * frame is drawn (the screen hides it while stopped or paused).
 */
public final class VideoEventListener implements Player.Listener {

    public final VideoPlayerFragment player;

    public VideoEventListener(VideoPlayerFragment player) {
        this.player = player;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // A zero height (nothing known yet) keeps the frame square.
        float ratio = videoSize.height == 0 ? 1.0f : videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height;
        player.aspectRatioLayout.setAspectRatio(ratio);
    }

    @Override
    public final void onRenderedFirstFrame() {
        player.aspectRatioLayout.setVisibility(View.VISIBLE);
    }
}
