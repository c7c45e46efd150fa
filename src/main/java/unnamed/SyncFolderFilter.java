/*
 * One-argument function object that takes a list of BaseTransfer entries and returns a new
 * ArrayList holding only those whose type is SYNC_FOLDER, in their original order. The input list
 * is left unchanged, and an empty list yields an empty result.
 */
package unnamed;

import com.ralvovio.synccore.BaseTransfer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncFolderFilter extends Lambda<Object> implements ObjectFunction {

    public static final SyncFolderFilter INSTANCE = new SyncFolderFilter(1);

    public SyncFolderFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        List<BaseTransfer> entries = (List) obj;
        // A null argument throws here, before any iteration.
        Intrinsics.checkNotNullParameter(entries, "entries");
        Iterable iterable = entries;
        ArrayList syncFolders = new ArrayList<>();
        for (Object element : iterable) {
            BaseTransfer transfer = (BaseTransfer) element;
            if (transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER) {
                syncFolders.add(element);
            }
        }
        return syncFolders;
    }
}
