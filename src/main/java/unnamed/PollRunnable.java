package unnamed;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/**
 * The polling of a SyncPoller (the all-folders list). Kind 0, posted each second while polling,
 * queues a new listing; kind 1 (on the core worker) lists the path in every folder, which
 * JobCallback kind 4 hands to the poller.
 */
public final class PollRunnable implements RunTarget, Function0<Object> {
    public final SyncPoller poller;
    public final int kind;

    public PollRunnable(SyncPoller poller, int kind) {
        this.poller = poller;
        this.kind = kind;
    }

    @Override
    public final void execute() {
        if (poller.polling) {
            CoreWorker.INSTANCE.addJob(new PollRunnable(poller, 1), new JobCallback(poller, 4));
        }
    }

    @Override
    public final Object invoke() {
        ArrayList<SyncEntry> all = new ArrayList<>();
        String path = poller.getNode().path;
        for (SyncFolder folder : ((FolderRepository) FolderRepository.instance.get()).getFolders()) {
            SyncEntry[] entries = uSyncLib.getNodeEntries(folder.getId(), path);
            if (entries != null) {
                all.addAll(Arrays.asList(entries));
            }
        }
        return all.toArray(new SyncEntry[0]);
    }
}
