package unnamed;

import com.ralvovio.synccore.BaseTransfer;

import java.util.ArrayList;
import java.util.List;

/** Keeps the link transfer jobs of a list of transfers, in order (the counterpart of SyncFolderFilter). */
public final class FolderFilter implements ObjectFunction {
    public static final FolderFilter INSTANCE = new FolderFilter();

    @Override
    public Object invoke(Object obj) {
        ArrayList jobs = new ArrayList<>();
        for (Object element : (List) obj) {
            if (((BaseTransfer) element).getType() == BaseTransfer.TransferType.TRANSFER_JOB) {
                jobs.add(element);
            }
        }
        return jobs;
    }
}
