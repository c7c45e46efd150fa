/*
 * Worker that registers one sync job and, when started, completes at once and posts event 17 to
 * the event bus.
 */
package unnamed;

public final class SyncWorkRequest extends WorkerBase {
    public static final ServiceLocator2 JOB_QUEUE = new ServiceLocator2(InstanceProvider.PROVIDER_19);
    /**
     * Another name for the same instance as JOB_QUEUE.
     */
    public static final ServiceLocator2 holder = JOB_QUEUE;

    @Override // unnamed.WorkerBase
    public final void scheduleJobs(final Worker worker) {
        worker.addJob(JobType.SYNC, new SyncJobRunnable(this, 0));
    }

    @Override // unnamed.WorkerBase
    public final void startWork() {
        completeWork();
        EventBus.getInstance().postEvent(17);
    }
}
