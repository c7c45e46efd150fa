/*
 * Runnable whose run() branches on the taskId fixed at construction: id 0 only reads the static
 * field AlarmManagerSchedulerBroadcastReceiver.a and returns, while any other id calls
 * CrashlyticsWorker.c().
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class BackgroundTask2 implements Runnable {

    public final int taskId;

    public BackgroundTask2(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            default:
                CrashlyticsWorker.c();
        }
    }
}
