package unnamed;

import com.ralvovio.synccore.MasterDevice;
import com.ralvovio.synccore.uSyncLib;

/** The devices linked through the identity's master folder, this one included, as the core lists them. */
public final class DeviceRepository {
    public static final ServiceLocator2 holder = new ServiceLocator2(DeviceRepository::new);

    public int size() {
        MasterDevice[] devices = uSyncLib.getMasterFolderDevices();
        return devices == null ? 0 : devices.length;
    }
}
