package unnamed;

import com.ralvovio.synccore.AddTransferResult;
import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;

/**
 * Core job of AddSlaveJobFragment: receives the files of a job link into path. The core's result
 * goes out as event 61, which the main screen shows (the new transfer's name, or the error).
 */
public final class AddJobTask implements Function0 {
    public final String link;
    public final String path;
    public final TransferManager transfers;

    public AddJobTask(String link, String path, TransferManager transfers) {
        this.link = link;
        this.path = path;
        this.transfers = transfers;
    }

    @Override
    public final Object invoke() {
        AddTransferResult result = uSyncLib.addSlaveJob(path, link);
        Analytics.getInstance().post(61, result);
        return result;
    }
}
