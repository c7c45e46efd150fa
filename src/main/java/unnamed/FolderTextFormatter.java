package unnamed;

import com.ralvovio.synccore.uSyncLib;

/** Texts about folders and the core's results. */
public final class FolderTextFormatter {
    /** The core's message for an error code, or the code itself when the core has none. */
    public static String formatError(int errorCode) {
        String message = uSyncLib.getMessageFromErrorCode(errorCode);
        return message != null && message.length() > 0 ? message : "Error " + errorCode;
    }
}
