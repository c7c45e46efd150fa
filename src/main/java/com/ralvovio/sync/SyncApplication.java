/*
 * Application subclass that holds static startup state fields, which start at null, false and 0,
 * and creates a RestartReceiver instance in its constructor.
 */
package com.ralvovio.sync;

import com.ralvovio.syncbase.RestartReceiver;

import unnamed.BaseApplication;
import unnamed.CoroutineUtils;

public class SyncApplication extends BaseApplication {
    public static final String TAG2 = CoroutineUtils.tag("SyncApplication");
    public static Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    public static boolean isInitialized = false;
    public static long startTime = 0;

    public SyncApplication() {
        new RestartReceiver();
    }
}
