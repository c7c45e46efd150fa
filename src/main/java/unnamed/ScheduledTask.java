package unnamed;

import com.ralvovio.synccore.TransferJob;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The link transfer jobs as the core last listed them; kept up to date on each foreground tick
 * (InstanceProvider case 25 makes it and hands it to the ControllerDispatcher).
 */
public final class ScheduledTask extends WorkerBase {
    public static final ServiceLocator2 holder = new ServiceLocator2(InstanceProvider.PROVIDER_25);

    public ScheduledTask() {
        started = true;
    }

    @Override
    public void scheduleJobs(Worker worker) {
        worker.addJob(() -> {
            TransferJob[] jobs = uSyncLib.getJobs();
            return jobs == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(jobs));
        }, result -> {
            synchronized (items) {
                items.clear();
                items.addAll((List) result);
            }
            startWork();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The new list is in: event 57 (jobs updated). */
    @Override
    public void startWork() {
        completeWork();
        Analytics.getInstance().postEvent(57);
    }

    public List<TransferJob> getJobs() {
        synchronized (items) {
            return new ArrayList<TransferJob>(items);
        }
    }
}
