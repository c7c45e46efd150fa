package unnamed;

import android.util.Pair;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * QR bitmaps waiting to be made: (id, text) pairs, drained by DeferredActionRunner kind 7 on the
 * worker thread held in worker, which it clears when the queue is empty.
 */
public final class QrBitmapQueue {
    public static final Object LOCK = new Object();
    public final ArrayDeque<Pair<Long, String>> queue = new ArrayDeque<>();
    public final AtomicReference<Thread> worker = new AtomicReference<>();
}
