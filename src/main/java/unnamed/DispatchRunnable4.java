/*
 * Delivers one event to an EventTarget when run, chosen by type. Types 0, 1 and 2 call onStarted,
 * onPaused and onProgress, and any other value calls onCompleted. Each call passes the payload's
 * index and targetId as they are at run time, not at construction, so changes made to payload
 * before the runnable executes are seen.
 */
package unnamed;

public final class DispatchRunnable4 implements Runnable {
    public final int type;
    public final ListenerDispatcher payload;
    public final EventTarget target;

    public DispatchRunnable4(ListenerDispatcher payload, EventTarget target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ListenerDispatcher payload = this.payload;
                int index = payload.index;
                TargetId targetId = payload.targetId;
                this.target.onStarted(index, targetId);
                break;
            }
            case 1: {
                ListenerDispatcher payload = this.payload;
                int index = payload.index;
                TargetId targetId = payload.targetId;
                this.target.onPaused(index, targetId);
                break;
            }
            case 2: {
                ListenerDispatcher payload = this.payload;
                int index = payload.index;
                TargetId targetId = payload.targetId;
                this.target.onProgress(index, targetId);
                break;
            }
            default: {
                ListenerDispatcher payload = this.payload;
                int index = payload.index;
                TargetId targetId = payload.targetId;
                this.target.onCompleted(index, targetId);
                break;
            }
        }

    }

}
