package unnamed;

public final class SyncWorkTask extends WorkerBase {
    public static final TaskDescriptor dispatcher = new TaskDescriptor(TaskKinds.SYNC);

    /**
     * Marks the work finished before logging analytics event 16.
     */
    @Override
    public final void onFinish() {
        this.finish();
        Analytics.getInstance().logEvent(16);
    }

    @Override
    public final void registerJobs(Worker worker) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        // Registers one job, under the SYNC key.
        worker.addJob(JobKeys.SYNC, new JobAction(this, 5));
    }
}
