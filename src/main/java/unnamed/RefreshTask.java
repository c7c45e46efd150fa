package unnamed;

import com.ralvovio.synccore.CoreWorker;

/**
 * Posted after folders were added or linked (kinds 4 and 5): the folder list is read again from
 * the core, and the screens hear the new list as event 92. Kind 0 is UserDetailsFragment's
 * refresher: the members of its folder are asked for again (event 36).
 */
public final class RefreshTask implements Runnable {
    public final int kind;
    public final UserDetailsFragment fragment;

    public RefreshTask(int kind) {
        this(null, kind);
    }

    public RefreshTask(UserDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ActionBarImpl.openFolder((FolderRepository) FolderRepository.instance.get(), fragment.folder.getId());
            return;
        }
        ((FolderRepository) FolderRepository.locator.get()).handle(CoreWorker.INSTANCE);
    }
}
