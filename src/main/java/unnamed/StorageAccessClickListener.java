package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import java.util.Locale;

/**
 * The SD card dialogs' button (StorageClickListener): kind 0 gives up the app's access to the
 * removable volume's tree, any other kind requests access for the chosen volume.
 */
public final class StorageAccessClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public StorageAccessClickListener(StorageClickListener obj, int p1) {
        this.kind = p1;
        this.dialogState = obj;
    }

    public final StorageClickListener dialogState;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind == 0) {
            StorageManager upi = StorageManager.getInstance();
            StorageClickListener state = this.dialogState;
            StorageRoot folder = state.volume;
            if (folder.removable) {
                String volumeId = folder.label;
                if (volumeId != null) {
                    AppHolder holder = AppHolder.holder;
                    if (holder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("holder");
                        throw null;
                    }
                    Locale locale = Locale.US;
                    // The tree URI for the volume root ends in the encoded ':', e.g. id
                    // "1234-ABCD" gives .../tree/1234-ABCD%3A.
                    Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/" + volumeId + "%3A");
                    StorageUtils.updatePersistedUriPermissionsFromUris((Context)holder.context, uri, null);
                }
            }
            // The storages are read again and the settings rows rebuilt, whether or not an access
            // was given up.
            upi.refresh();
            AdvancedPreferencesFragment session = state.owner.parent;
            session.reload();
            return;
        }
        {
            StorageClickListener state = this.dialogState;
            // The volume is stored on the screen before the request, and the request reads it
            // back from there.
            state.owner.parent.pendingPermission = state.volume;
            StorageManager upi = StorageManager.getInstance();
            AdvancedPreferencesFragment session = state.owner.parent;
            FragmentHostActivity activity = session.activity;
            StorageRoot volume = session.pendingPermission;
            StorageManager.requestAccess(activity, volume, true, false);
        }
    }
}
