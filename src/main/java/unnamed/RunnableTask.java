/*
 * Wraps a Runnable as a task that carries the submission time and context held by TaskBase. run
 * delegates to the runnable, and toString identifies the task by the runnable's class and identity
 * hash.
 */
package unnamed;

public final class RunnableTask extends TaskBase {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long submissionTime, IntBox taskContext) {
        super(submissionTime, taskContext);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // The finally block runs even when the runnable throws, and the exception still propagates
        // to the caller.
        try {
            runnable.run();
        } finally {
            taskContext.getClass();
        }
    }

    @Override
    public final String toString() {
        Runnable runnable = this.runnable;
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(runnable.getClass().getSimpleName());
        sb.append("@");
        sb.append(SectionUtils.identityHash(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.taskContext);
        sb.append("]");
        return sb.toString();
    }
}
