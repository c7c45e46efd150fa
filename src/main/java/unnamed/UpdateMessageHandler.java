package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler whose owner and behaviour are picked by kind. Kind 3 is an activity's handler for the
 * work TaskRunner passes it: a message carrying a Runnable runs it. Kind 10 is the player screen's:
 * message 2 shows the playback position, message 3 hides the controls.
 */
public final class UpdateMessageHandler extends Handler {
    public final Object owner;
    public final int kind;

    public UpdateMessageHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (kind == 3 && msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
        } else if (kind == 10) {
            VideoPlayerFragment fragment = (VideoPlayerFragment) owner;
            if (msg.what == 3) {
                VideoPlayerFragment.hideControls(fragment);
            } else if (msg.what == 2 && fragment.player != null) {
                // Shows the position, the duration and the bar, again every second while playing.
                long position = fragment.player.getCurrentPosition();
                long duration = fragment.player.getDuration();
                fragment.positionText.setText(fragment.formatTime(position));
                fragment.durationText.setText(fragment.formatTime(duration));
                if (duration > 0 && !fragment.seekBar.dragging) {
                    fragment.seekBar.setProgress((int) (position * 10000 / duration));
                }
                removeMessages(2);
                if (fragment.player.getPlayWhenReady()) {
                    sendEmptyMessageDelayed(2, 1000);
                }
            }
        } else {
            super.handleMessage(msg);
        }
    }
}
