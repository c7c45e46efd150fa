/*
 * Flushes and releases an AudioTrack on its own named thread. The finally block always opens the
 * sink's releaseCondition, so anything waiting on it resumes even when flush or release throws.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackReleaseThread extends Thread
{
    public final AudioSink sink;
    public final AudioTrack track;
    
    public AudioTrackReleaseThread(final AudioSink sink, final AudioTrack track) {
        super("ExoPlayer:AudioTrackReleaseThread");
        this.sink = sink;
        this.track = track;
    }
    
    @Override
    public final void run() {
        try {
            this.track.flush();
            this.track.release();
        }
        finally {
            this.sink.releaseCondition.open();
        }
    }
}
