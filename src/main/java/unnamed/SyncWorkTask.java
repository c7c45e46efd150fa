package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SyncWorkTask extends WorkerBase {
    public static final ServiceLocator2 dispatcher = new ServiceLocator2(InstanceProvider.PROVIDER_10);

    public SyncWorkTask() {
        started = true;
    }

    /**
     * Marks the work finished before posting event 16 (the devices were read again).
     */
    @Override
    public final void startWork() {
        this.completeWork();
        Analytics.getInstance().post(16);
    }

    @Override
    public final void scheduleJobs(Worker worker) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        // Registers one job, under the SYNC key.
        worker.addJob(JobKeys.SYNC, new JobAction(this, 5));
    }

    /** The devices (MasterDevice) the last round read, in a list of their own. */
    public final List getDevices() {
        synchronized (items) {
            return new ArrayList(items);
        }
    }
}
