package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * A named thread with its own looper; execute() runs work on it in order. syncLatch opens once the
 * looper is ready.
 */
public final class WorkerThread extends Thread {
    public final CountDownLatch syncLatch = new CountDownLatch(1);
    public volatile Handler handler;

    public WorkerThread(String name) {
        super(name);
        start();
    }

    @Override
    public final void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper());
        syncLatch.countDown();
        Looper.loop();
    }

    public final void execute(Runnable task) {
        try {
            syncLatch.await();
            handler.post(task);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
