/*
 * Routes taps to the given VideoPlayerFragment, with kind fixed at construction to choose the
 * action.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Click listener of the player screen; kind 0 hides or shows the controls, any other kind flips
 * play/pause.
 */
public final class ToggleClickListener implements View.OnClickListener {

    public final VideoPlayerFragment host;
    public final int kind;

    public ToggleClickListener(VideoPlayerFragment toggleHost, int i) {
        super();
        kind = i;
        host = toggleHost;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                // controlsVisible decides the direction, so repeated taps alternate between hiding
                // and showing.
                if (host.controlsVisible) {
                    VideoPlayerFragment.hideControls(host);
                } else {
                    host.showControls();
                }
                return;
            }
            default: {
                ExoPlayer state = this.host.player;
                // Inverting playWhenReady pauses a playing player and resumes a paused one; player
                // must be non-null when tapped.
                state.setPlayWhenReady(!state.getPlayWhenReady());
                return;
            }
        }
    }
}
