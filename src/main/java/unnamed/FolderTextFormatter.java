package unnamed;

import android.content.Context;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import java.io.File;

/** Texts about folders and the core's results. */
public final class FolderTextFormatter {
    /** The core's message for an error code, or the code itself when the core has none. */
    public static String formatError(int errorCode) {
        String message = uSyncLib.getMessageFromErrorCode(errorCode);
        return message != null && message.length() > 0 ? message : "Error " + errorCode;
    }

    /** The name a folder is shown by: its name in the core, else the last part of its path. */
    public static String getDisplayName(SyncFolder folder, Context context) {
        String name = folder.getUiName();
        return name != null && name.length() > 0 ? name : new File(folder.getPath()).getName();
    }

    /** The text of an access level. */
    public static int getAccessTextRes(AccessType accessType) {
        switch (accessType) {
            case NO_ACCESS:
                return R.string.access_no_access;
            case READ_ONLY:
                return R.string.access_read_only;
            case READ_WRITE:
                return R.string.access_read_write;
            case OWNER:
                return R.string.access_owner;
            default:
                return R.string.access_invalid;
        }
    }
}
