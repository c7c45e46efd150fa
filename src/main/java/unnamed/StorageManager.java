package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

/**
 * The device's storages (the app's own external files folder on each volume, up to the volume
 * root), and access to a removable volume's document tree, asked for through the system picker.
 */
public final class StorageManager {
    /** The request codes of the volume's own picker and of the plain tree picker. */
    public static final int REQUEST_VOLUME = 8888;
    public static final int REQUEST_TREE = 8889;

    private static StorageManager instance;

    public final ArrayList<StorageRoot> storages = new ArrayList<>();
    /** The storage whose access the picker was opened for, and whether it was the first try. */
    public StorageRoot pending;
    public boolean firstAttempt;

    public static synchronized StorageManager getInstance() {
        if (instance == null) {
            instance = new StorageManager();
            instance.refresh();
        }
        return instance;
    }

    /** Reads the volumes again; the list object stays the same. */
    public final synchronized void refresh() {
        storages.clear();
        Context context = (Context) AppHolder.instance.context;
        android.os.storage.StorageManager system = (android.os.storage.StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        for (File dir : ContextCompat.getExternalFilesDirs(context, null)) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int app = path.indexOf("/Android/data/");
            if (app > 0) {
                path = path.substring(0, app);
            }
            StorageVolume volume = system != null ? system.getStorageVolume(dir) : null;
            boolean removable = volume != null ? volume.isRemovable() : !storages.isEmpty();
            StorageRoot root = new StorageRoot(path, removable, false);
            root.label = volume != null ? volume.getUuid() : null;
            root.treeUriAvailable = removable && hasTreeAccess(context, root);
            storages.add(root);
        }
    }

    public final void updateStorages() {
        refresh();
    }

    /** Whether a document tree permission the app keeps covers the volume's root. */
    public static boolean hasTreeAccess(Context context, StorageRoot storage) {
        if (storage.label == null) {
            return false;
        }
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            Uri uri = permission.getUri();
            if (permission.isWritePermission() && DocumentsContract.isTreeUri(uri)
                    && (storage.label + ":").equals(DocumentsContract.getTreeDocumentId(uri))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system picker for the volume's tree: with useVolumeIntent, the volume's own one
     * (at its root), else the plain tree picker. The result comes back through handleActivityResult.
     */
    public static void requestAccess(Activity activity, StorageRoot storage, boolean useVolumeIntent, boolean firstAttempt) {
        StorageManager manager = getInstance();
        manager.pending = storage;
        manager.firstAttempt = firstAttempt;
        Intent intent = null;
        int requestCode = REQUEST_VOLUME;
        if (useVolumeIntent && Build.VERSION.SDK_INT >= 29) {
            android.os.storage.StorageManager system = (android.os.storage.StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
            StorageVolume volume = system != null ? system.getStorageVolume(new File(storage.path)) : null;
            if (volume != null) {
                intent = volume.createOpenDocumentTreeIntent();
            }
        }
        if (intent == null) {
            requestCode = REQUEST_TREE;
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            AccessRepository.reportException(e);
        }
    }

    /**
     * 0: not the picker's result; 1: the volume's root was picked and access kept; 3: the first
     * try was cancelled (explain, then ask again); 4: another folder was picked (ask again).
     */
    public final int handleActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_VOLUME && requestCode != REQUEST_TREE) || pending == null) {
            return 0;
        }
        Uri uri = data != null ? data.getData() : null;
        if (resultCode != Activity.RESULT_OK || uri == null) {
            return firstAttempt ? 3 : 0;
        }
        if (pending.label == null || !(pending.label + ":").equals(DocumentsContract.getTreeDocumentId(uri))) {
            return 4;
        }
        Context context = (Context) AppHolder.instance.context;
        context.getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        pending.treeUriAvailable = true;
        return 1;
    }
}
