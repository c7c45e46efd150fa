/*
 * Starts the sync core on a dedicated, named, high-priority thread. initialize builds that
 * thread's task: wait until no core is launching or running, mark a launch as in progress under a
 * static lock shared by every CoreThread, call uSyncLib.initialize with values taken from the
 * params, then log the returned code. The launching flag is cleared in a finally block, so a
 * failed start cannot block later starts.
 */
package com.ralvovio.synccore;

import unnamed.CoroutineUtils;
import unnamed.FunctionRunnable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CoreThread {
    public static final Companion Companion = new Companion();
    private static final String TAG = CoroutineUtils.tag("CoreThread");
    /**
     * Static, so the lock and the launching flag coordinate every CoreThread instance, not just
     * one.
     */
    private static final Object lock = new Object();
    private static boolean coreLaunching;
    private final String name;
    private Thread thread;

    public CoreThread(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void initialize(CoreParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Thread t = new Thread(new FunctionRunnable(new Function0() {
            public Object invoke() {
                this.runTask();
                return Unit.INSTANCE;
            }

            private final void runTask() {
                boolean coreStarted;
                Logger.logFormatted(Companion.getTAG() + CoreThread.this,
                        "initializing core: %s", params.toString());

                // waits until a previously started core has stopped
                while (true) {
                    // The test and the set happen under one lock, so two threads cannot both see
                    // the core as idle and both start it. The second thread keeps polling until
                    // the first finishes.
                    synchronized (Companion.getLock()) {
                        coreStarted = CoreThread.coreLaunching || uSyncLib.isCoreStarted();
                        if (!coreStarted) {
                            CoreThread.coreLaunching = true;
                        }
                    }

                    if (!coreStarted) {
                        break;
                    }

                    Logger.logMessage(Companion.getTAG() + CoreThread.this,
                            "core is still started. wait for 300ms...");

                    try {
                        // Polls every 300 ms. An interrupt during the sleep is swallowed and the
                        // loop simply continues.
                        Thread.sleep(300);
                    } catch (Throwable ignored) {
                    }
                }

                int code;
                try {
                    code = uSyncLib.initialize(
                        params.getWorkingDirectory(),
                        params.getTempDirectory(),
                        params.getDefaultDownloadDirectory(),
                        params.getDefaultUserProfileDir(),
                        params.getDefaultHomeDir(),
                        params.getUiVersion(),
                        params.getAndroidVersion(),
                        params.getDeviceName(),
                        params.getLocalIP(),
                        params.getLocale(),
                        params.getUseLogcat(),
                        params.getCoreArgs(),
                        params.getCallbacks(),
                        params.getMoveSupported()
                    );
                } finally {
                    // Runs even if initialize throws, so the flag never stays set.
                    synchronized (Companion.getLock()) {
                        CoreThread.coreLaunching = false;
                    }
                }

                Logger.logFormattedInt(Companion.getTAG() + CoreThread.this,
                        "Core finished. result=%d", code);
            }
        },  0));

        t.setName(this.name);

        try {
            // 10 is Thread.MAX_PRIORITY. If setting it fails, the error is ignored and the thread
            // starts at its default priority.
            t.setPriority(10);
        } catch (Throwable ignored) {
        }

        this.thread = t;
        t.start();
    }

    /**
     * Runs the action at once on the caller's thread. A null action throws.
     */
    public static void runAction(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return CoreThread.TAG;
        }

        public final Object getLock() {
            return CoreThread.lock;
        }

    }
}
