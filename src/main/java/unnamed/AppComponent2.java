package unnamed;

import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.Arrays;

/** All the core's transfers (folders and link jobs), read through a filter (SyncFolderFilter, FolderFilter). */
public final class AppComponent2 {
    public static final ServiceLocator2 instance$delegate = new ServiceLocator2(AppComponent2::new);
    public static final ServiceLocator2 instance = instance$delegate;

    public Object get(ObjectFunction filter) {
        BaseTransfer[] transfers = uSyncLib.getTransfers();
        ArrayList<BaseTransfer> all = transfers == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(transfers));
        return filter.invoke(all);
    }
}
