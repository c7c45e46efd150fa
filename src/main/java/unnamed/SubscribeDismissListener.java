package unnamed;

import android.content.DialogInterface;

/** When the email subscription dialog of the setup screen closes, the email is submitted. */
public final class SubscribeDismissListener implements DialogInterface.OnDismissListener {
    public final SetupSyncFragment fragment;
    public final String email;

    public SubscribeDismissListener(SetupSyncFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.submitRequest(email);
    }
}
