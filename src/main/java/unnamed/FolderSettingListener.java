package unnamed;

import android.widget.CompoundButton;

import com.ralvovio.synccore.FolderAdvancedSettings;
import com.ralvovio.synccore.SyncFolder;

/**
 * The switches of FolderAdvancedFragment, by kind: 0 search the LAN, 1 keep thumbnails on disk
 * (backup folders, kept on this device only), 2 use the archive, 3 overwrite changed files,
 * 4 use relay servers, 5 use tracker servers. The settings go to the core.
 */
public final class FolderSettingListener implements CompoundButton.OnCheckedChangeListener {
    public final FolderAdvancedFragment fragment;
    public final int kind;

    public FolderSettingListener(FolderAdvancedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SyncFolder folder = fragment.folder;
        if (folder == null) {
            return;
        }
        if (kind == 1) {
            // isBackupEnabled opens the preferences on first use.
            BroadcastRegistrar.isBackupEnabled(folder.getId());
            BroadcastRegistrar.backupPreferences.edit().putBoolean(Long.toString(folder.getId()), isChecked).apply();
            return;
        }
        FolderAdvancedSettings settings = folder.getSettings();
        switch (kind) {
            case 0:
                settings.searchLAN = isChecked;
                break;
            case 2:
                settings.useArchive = isChecked;
                break;
            case 3:
                settings.overwriteChangedFiles = isChecked;
                break;
            case 4:
                settings.useRelayServer = isChecked;
                break;
            default:
                settings.useTrackerServer = isChecked;
                break;
        }
        FolderSettingsStore.saveSettings((FolderRepository) FolderRepository.instance.get(), fragment.folderId, settings);
    }
}
