/*
 * Builds a new, unstarted HandlerThread on each get(). The thread is named from threadId and a
 * prefix: mode 0 takes the async adapter prefix and any other mode the queueing thread prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements ObjectSupplier {
    public final int mode;
    public final int threadId;

    public HandlerThreadFactory(int threadId, int mode) {
        this.mode = mode;
        this.threadId = threadId;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                return new HandlerThread(ThreadLabels.create(threadId, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(ThreadLabels.create(threadId, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
