/*
 * A DialogFragment that creates and hosts a media-route dialog and keeps it in step with the
 * fragment's lifecycle. onCreateDialog builds the dialog and stores it in the dialog field, and
 * onConfigurationChanged and onStop then call into that stored dialog. The cancelable flag chooses
 * between two dialog kinds. Because it is false, the androidx.mediarouter controller dialog is the
 * one created, refreshed on configuration change and given k(false) on stop.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class MediaRouteDialogFragment extends DialogFragment {
    /**
     * Null until onCreateDialog runs, and the other callbacks skip their work while it is null.
     */
    public DialogHolder dialog;
    public aE dialogFactory;
    public final boolean cancelable = false;
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        DialogHolder dialog = this.dialog;
        if (dialog != null) {
            if (cancelable) {
                UD dynamicDialog = (UD) dialog;
                dynamicDialog.l();
            } else {
                androidx.mediarouter.app.d controllerDialog = (androidx.mediarouter.app.d) dialog;
                controllerDialog.t();
            }
        }
    }

    public MediaRouteDialogFragment() {
        // This is the DialogFragment's own cancelable setting, separate from the cancelable field.
        setCancelable(true);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Context context;
        if (cancelable) {
            context = getContext();
            UD dynamicDialog = new UD(context);
            dialog = dynamicDialog;
            dynamicDialog.k(dialogFactory);
            return dialog;
        }
        context = getContext();
        androidx.mediarouter.app.d controllerDialog = new androidx.mediarouter.app.d(context);
        dialog = controllerDialog;
        return dialog;
    }

    @Override
    public final void onStop() {
        super.onStop();
        DialogHolder dialog = this.dialog;
        if (dialog != null && !cancelable) {
            androidx.mediarouter.app.d controllerDialog = (androidx.mediarouter.app.d) dialog;
            controllerDialog.k(false);
        }
    }
}
