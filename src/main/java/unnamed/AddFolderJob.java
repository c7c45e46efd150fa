package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;

/**
 * Core-worker job that adds folder folderId of the identity to a device (deviceId; null for this
 * one), as a slave copy or not; it returns the core's result code.
 */
public final class AddFolderJob implements Function0<Object> {
    public final long folderId;
    public final FolderRepository repository;
    public final String deviceId;
    public final boolean slave;

    public AddFolderJob(long folderId, FolderRepository repository, String deviceId, boolean slave) {
        this.folderId = folderId;
        this.repository = repository;
        this.deviceId = deviceId;
        this.slave = slave;
    }

    @Override
    public Object invoke() {
        return uSyncLib.addFolderToMasterDevice(folderId, deviceId, slave);
    }
}
