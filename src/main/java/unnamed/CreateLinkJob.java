package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;

/**
 * Core-worker job that creates this device's identity folder (the master folder) named name; mode
 * 1 makes it writable, any other mode read-only. It returns the core's result code.
 */
public final class CreateLinkJob implements Function0<Object> {
    public final int mode;
    public final String name;
    public final FolderRepository repository;

    public CreateLinkJob(int mode, String name, FolderRepository repository) {
        this.mode = mode;
        this.name = name;
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        return uSyncLib.createMasterFolder(mode != 1, name);
    }
}
