package unnamed;

import com.ralvovio.synccore.CoreWorker;

/** Linking with another device: reset cancels the current attempt and waits for a new one. */
public final class DeviceManager {
    private static DeviceManager instance;

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    public final void reset() {
        ChangeListener.submit(CoreWorker.INSTANCE, JobPriority.cancelLinking);
        ChangeListener.submit(CoreWorker.INSTANCE, JobPriority.linkDone);
    }
}
