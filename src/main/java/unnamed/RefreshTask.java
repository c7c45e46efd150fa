package unnamed;

import com.ralvovio.synccore.CoreWorker;

/**
 * Posted after folders were added or linked (kinds 4 and 5): the folder list is read again from
 * the core, and the screens hear the new list as event 92.
 */
public final class RefreshTask implements Runnable {
    public final int kind;

    public RefreshTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FolderRepository) FolderRepository.locator.get()).handle(CoreWorker.INSTANCE);
    }
}
