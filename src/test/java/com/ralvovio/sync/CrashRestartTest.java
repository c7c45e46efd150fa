package com.ralvovio.sync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A crash in a worker thread restarts the core (CrashHandler -> RestartReceiver). */
@RunWith(RobolectricTestRunner.class)
public class CrashRestartTest extends CoreHost {
    @Test
    public void aCrashInAWorkerThreadStartsTheCoreAgain() throws Exception {
        start();
        action(host.activity.getString(com.ralvovio.syncbase.R.string.menu_exit)).actionIntent.send();
        waitFor(() -> !(Boolean) standIn("started"));
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();
        waitFor(() -> (Boolean) standIn("started"));
    }
}
