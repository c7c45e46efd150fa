package unnamed;

import com.ralvovio.synccore.uSyncLib;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Core-worker job that shares the folder folderId with the identity's devices whose ids are in
 * deviceIds.
 */
public final class ShareJob implements Function0<Object> {
    public final List<Object> deviceIds;
    public final long folderId;
    public final FolderRepository repository;

    public ShareJob(List<Object> deviceIds, long folderId, FolderRepository repository) {
        this.deviceIds = deviceIds;
        this.folderId = folderId;
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        String[] ids = new String[deviceIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(deviceIds.get(i));
        }
        uSyncLib.addFolderToMasterDevices(folderId, ids);
        return Unit.INSTANCE;
    }
}
