package unnamed;

import com.ralvovio.synccore.BaseTransfer;

/** Logs what the user did to a transfer (action code, and where it was done). */
public final class TransferEvents {
    public static final String TAG = CoroutineUtils.tag("TransferEvents");

    public static void report(BaseTransfer transfer, int action, String source) {
        Logger.info(TAG, "transfer " + transfer.getId() + ": action " + action + " from " + source);
    }
}
