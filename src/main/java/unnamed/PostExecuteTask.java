package unnamed;

import com.ralvovio.sync.share.AddToSyncActivity;

/**
 * The end of a CopyUrisTask, run on the screen in front: the progress message closes and the share
 * screen, its work done, finishes.
 */
public final class PostExecuteTask implements Runnable {
    public final CopyUrisTask task;
    public final int copiedCount;

    public PostExecuteTask(CopyUrisTask task, int copiedCount) {
        this.task = task;
        this.copiedCount = copiedCount;
    }

    @Override
    public final void run() {
        Notifier.cancel(0);
        Object owner = RunnableWrapper.frontActivity();
        if (owner instanceof AddToSyncActivity) {
            AddToSyncActivity activity = (AddToSyncActivity) owner;
            activity.copyTask = null;
            activity.finish();
        }
    }
}
