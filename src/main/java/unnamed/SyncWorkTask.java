package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SyncWorkTask extends WorkerBase {
    public static final ServiceLocator2 dispatcher = new ServiceLocator2(InstanceProvider.PROVIDER_10);

    /**
     * Marks the work finished before logging analytics event 16.
     */
    @Override
    public final void startWork() {
        this.completeWork();
        Analytics.getInstance().logEvent(16);
    }

    @Override
    public final void scheduleJobs(Worker worker) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        // Registers one job, under the SYNC key.
        worker.addJob(JobKeys.SYNC, new JobAction(this, 5));
    }
}
