package unnamed;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;

/**
 * Hands the folders' network choices (the folder network screen's) to the core on its worker; the
 * folder screens then hear the change (FolderJobCallback).
 */
public final class NetworkHolder {
    public static final ServiceLocator2 lazyInstance = new ServiceLocator2(new Function0<Object>() {
        @Override
        public Object invoke() {
            return new NetworkHolder();
        }
    });

    /** The least network the folder syncs on. */
    public static void submitJob(NetworkHolder holder, final NetworkStateRecord record) {
        CoreWorker.INSTANCE.addJob(new Function0<Object>() {
            @Override
            public Object invoke() {
                uSyncLib.setTransferMinAllowedInterface(record.folderId, record.type, record.value);
                return Boolean.TRUE;
            }
        }, new FolderJobCallback(record.folderId, 4));
    }

    /** One more network (a Wi-Fi name, or the marker of a wired or mobile one) the folder syncs on. */
    public static void submitSsidJob(NetworkHolder holder, final long folderId, final String ssid) {
        CoreWorker.INSTANCE.addJob(new Function0<Object>() {
            @Override
            public Object invoke() {
                uSyncLib.addAllowedSSID(folderId, ssid);
                return Boolean.TRUE;
            }
        }, new FolderJobCallback(folderId, 4));
    }
}
