/*
 * Uncaught-exception handler that logs the crash, flushes the tracker and records the crash time.
 * If the settings are ready, it reports a review event and clears the ready flag. It then
 * broadcasts to RestartReceiver and passes the exception to the handler kept in SyncApplication.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralvovio.sync.SyncApplication;
import com.ralvovio.syncbase.RestartReceiver;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String crashWay = "Crash";

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        Logger.error(SyncApplication.TAG2, "[uncaughtException]", e);
        SimpleDateFormat format = LogFileWriter.dateFormat;
        // Pending tracker data is pushed out here, before the process reaches the delegate handler
        // below.
        Tracker.instance.flush();
        AppSettings settings = AppSettings.get();
        long now = System.currentTimeMillis();
        settings.lastCrashTime = now;
        // The time goes both on the settings object and into prefs under last_crash_time, so it
        // outlives this process.
        AppPrefs.putLong(now, "last_crash_time");
        // Only runs when ready: it logs review event 2 with the shown count, cc and way "Crash",
        // then clears ready both in memory and in prefs.
        if (settings.ready) {
            Analytics2.logReviewEvent(2, settings.shownCount, settings.reviewsCc, crashWay);
            settings.ready = false;
            AppPrefs.putBoolean("last_ready", false);
            Object[] args = new Object[]{crashWay, settings.shownCount, settings.reviewsCc};
            Logger.info(AppSettings.TAG, "[deactivate] way - %s , shownCount - %d , cc - %d", args);
        }
        AppHolder holder = AppHolder.instance;
        // Both reads of AppHolder.instance throw an uninitialized-property exception if it was
        // never set.
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        AppHolder holder1 = AppHolder.instance;
        if (holder1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        Context context = (Context) holder1.context;
        Intent intent = new Intent(context, RestartReceiver.class);
        ((Context) holder.context).sendBroadcast(intent);
        // The exception is passed on last, after the restart broadcast.
        SyncApplication.uncaughtExceptionHandler.uncaughtException(t, e);
    }
}
