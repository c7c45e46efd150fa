package unnamed;

import com.ralvovio.synccore.SyncFolder;

/**
 * The app-wide state object InstanceProvider case 16 makes: the master folder of "my devices"
 * (whose secret is the master key), read and written under lock.
 */
public final class GlobalState {
    public static final ServiceLocator2 holder = new ServiceLocator2(InstanceProvider.PROVIDER_16);

    public final Object lock = new Object();

    public SyncFolder currentFolder;
}
