package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.MasterDevice;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor sets the mode: 0 adds the folder to master devices, 1 changes a user's access
 * type, 2 changes the path. In mode 1, folder holds an AccessType.
 */
public final class FolderUpdateTask extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final long folderId;
    public final Object folder;
    public final Object value;

    public FolderUpdateTask(ArrayList arrayList, long j, FolderRepository folderRepository) {
        super(0);
        this.mode = 0;
        this.value = arrayList;
        this.folderId = j;
        this.folder = folderRepository;
    }


    public FolderUpdateTask(long j, FolderRepository folderRepository, String str) {
        super(0);
        this.mode = 2;
        this.folderId = j;
        this.folder = folderRepository;
        this.value = str;
    }

    public FolderUpdateTask(long j, String str, AccessType accessType) {
        super(0);
        this.mode = 1;
        this.folderId = j;
        this.value = str;
        this.folder = accessType;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                List<MasterDevice> masterDevices = (List<MasterDevice>) this.value;
                int size = masterDevices.size();
                // Device ids are copied in list order; an empty list sends an empty array.
                String[] strArr = new String[size];
                for (int i = 0; i < size; i++) {
                    String id = masterDevices.get(i).getId();
                    strArr[i] = id;
                }
                uSyncLib.addFolderToMasterDevices(this.folderId, strArr);
                // Settings are persisted only after the core call returns.
                SettingsStore2.persist((FolderRepository) this.folder);
                // Mode 0 returns boxed 0, mode 1 the core result, mode 2 Unit.INSTANCE.
                return 0;
            }
            case 1: {
                // Passed by ordinal, so reordering AccessType changes the value sent.
                int ordinal = ((AccessType) this.folder).ordinal();
                return uSyncLib.updateFolderUserAccessType(this.folderId, (String) this.value, ordinal);
            }
            default: {
                FolderRepository folderRepository = (FolderRepository) this.folder;
                String str = (String) this.value;
                // The path is resolved against the repository before it reaches the core.
                uSyncLib.updateFolderPath(this.folderId, SyncHelpers.resolvePath(folderRepository, str));
                SettingsStore2.persist(folderRepository);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
