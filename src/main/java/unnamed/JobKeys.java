package unnamed;

import com.ralvovio.synccore.MasterDevice;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/** Core reads of the devices repository (SyncWorkTask). */
public final class JobKeys {
    /** The devices linked to this identity. */
    public static final Function0<ArrayList> SYNC = () -> {
        MasterDevice[] devices = uSyncLib.getMasterFolderDevices();
        return devices == null ? new ArrayList() : new ArrayList(Arrays.asList(devices));
    };
}
