package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * The "yes" of the SD card dialogs of StorageClickListener: kind 0 revokes the app's access to the
 * volume's document tree, kind 1 asks the system picker for it (the screen takes the result).
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final StorageClickListener target;
    public final int kind;

    public DialogClickListener2(StorageClickListener target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StorageRoot volume = target.volume;
        AdvancedPreferencesFragment screen = target.owner.parent;
        if (kind == 0) {
            Context context = target.context;
            for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
                Uri uri = permission.getUri();
                if (volume.label != null && DocumentsContract.isTreeUri(uri)
                        && (volume.label + ":").equals(DocumentsContract.getTreeDocumentId(uri))) {
                    context.getContentResolver().releasePersistableUriPermission(uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
            volume.treeUriAvailable = false;
            return;
        }
        screen.pendingPermission = volume;
        StorageManager.requestAccess(screen.activity, volume, true, true);
    }
}
