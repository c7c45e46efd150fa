package unnamed;

import com.ralvovio.synccore.FolderAdvancedSettings;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

/** Saves a folder's advanced settings. */
public final class FolderSettingsStore {

    /** The core takes the settings, and the repository's copy of the folder shows them at once. */
    public static void saveSettings(FolderRepository repository, long folderId, FolderAdvancedSettings settings) {
        uSyncLib.setFolderSettings(folderId, settings);
        SyncFolder folder = repository.getFolder(folderId);
        if (folder != null) {
            folder.setSettings(settings);
        }
    }
}
