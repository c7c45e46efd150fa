package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;

/**
 * Core-worker job that links this device to the identity of another one through its connect link;
 * it returns the core's result code.
 */
public final class LinkJob implements Function0<Object> {
    public final String link;
    public final FolderRepository repository;

    public LinkJob(String link, FolderRepository repository) {
        this.link = link;
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        return uSyncLib.linkToMaster(link, false, true);
    }
}
