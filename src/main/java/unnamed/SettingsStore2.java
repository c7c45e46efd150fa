package unnamed;

import com.ralvovio.synccore.CoreWorker;

/** After the core changed a folder's settings: the repository reads the folders again. */
public final class SettingsStore2 {

    public static void persist(FolderRepository repository) {
        repository.handle(CoreWorker.INSTANCE);
    }
}
