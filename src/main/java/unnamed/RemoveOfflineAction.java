package unnamed;

import com.ralvovio.synccore.uSyncLib;

/**
 * A core call on a folder and a string, run on the core's worker, picked by kind. Kind 5 removes
 * an allowed network (SSID) from the folder's list.
 */
public final class RemoveOfflineAction implements NoArgFunction {

    public final int kind;
    public final long folderId;
    public final String value;

    public RemoveOfflineAction(int kind, long folderId, String value) {
        this.kind = kind;
        this.folderId = folderId;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                uSyncLib.removeAllowedSSID(folderId, value);
                return null;
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }
}
