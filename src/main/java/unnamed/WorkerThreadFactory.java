/*
 * Supplies threads by delegating to ReactiveWorker, with kind fixed at construction: kind 0 makes
 * performer threads and any other value makes completer threads.
 */
package unnamed;

import com.ralvovio.synccore.ReactiveWorker;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return ReactiveWorker.newPerformerThread(runnable);
            default:
                return ReactiveWorker.newCompleterThread(runnable);
        }
    }
}
