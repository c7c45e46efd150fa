package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import java.util.Locale;

/**
 * Dialog button handler; kind 0 opens the external volume's tree, any other kind requests access
 * for the chosen volume.
 */
public final class StorageAccessClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public StorageAccessClickListener(DialogState obj, int p1) {
        this.kind = p1;
        this.dialogState = obj;
    }

    public final DialogState dialogState;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind == 0) {
            UpiService upi = UpiService.getInstance();
            DialogState state = this.dialogState;
            VolumeInfo folder = state.volume;
            if (folder.isExternal) {
                String volumeId = folder.volumeId;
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
                    DocumentUtils.handleTreeUri((Context)holder.context, uri, null);
                }
            }
            // Pending state is cleared and the current step shown again, whether or not a URI was
            // opened.
            upi.clearPending();
            FolderSetupController session = state.host.controller;
            session.showStep(session.currentStep);
            return;
        }
        {
            DialogState state = this.dialogState;
            // The volume is stored on the controller before the request, and the request reads it
            // back from there.
            state.host.controller.selectedVolume = state.volume;
            UpiService upi = UpiService.getInstance();
            FolderSetupController session = state.host.controller;
            FragmentHostActivity activity = session.activity;
            VolumeInfo volume = session.selectedVolume;
            UpiService.requestAccess(activity, volume, true, false);
        }
    }
}
