package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.ralvovio.sync.share.AddToSyncActivity;

/**
 * Work of a CopyUrisTask that must run on the share screen in front (TaskRunner hands it to that
 * activity's handler). Kind 0: the copy begins, its progress message shows. Kind 1: a recreated
 * screen picked up a running copy, the progress message shows again.
 */
public final class RunnableWrapper implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The activity whose handler TaskRunner uses now, or null. */
    public static Object frontActivity() {
        Handler handler = TaskRunner.getInstance().handler;
        return handler instanceof UpdateMessageHandler ? ((UpdateMessageHandler) handler).owner : null;
    }

    @Override
    public final void run() {
        CopyUrisTask task = (CopyUrisTask) this.target;
        Object owner = frontActivity();
        if (!(owner instanceof AddToSyncActivity)) {
            return;
        }
        AddToSyncActivity activity = (AddToSyncActivity) owner;
        switch (this.kind) {
            case 0:
                Notifier.show(0, activity, null, task.progressMessage);
                break;
            default:
                // A copy that ended meanwhile has posted its PostExecuteTask already.
                if (task.getStatus() != AsyncTask.Status.FINISHED) {
                    Notifier.show(0, activity, null, task.progressMessage);
                }
                break;
        }
    }
}
