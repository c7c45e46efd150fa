package unnamed;

import android.view.View;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessType;

import java.util.Arrays;

/**
 * Taps on the rows of an access request's screen (AccessRequestDialog), picked by kind. Kind 0:
 * opens the access chooser (AccessTypeDialog), whose choice comes back to the screen; kind 1:
 * copies the requester's IP address; kind 2: copies the requester's fingerprint.
 */
public final class AccessRequestRowAction implements View.OnClickListener {
    public final AccessRequestDialog dialog;
    public final int kind;

    public AccessRequestRowAction(AccessRequestDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                AccessTypeDialog chooser = new AccessTypeDialog(Arrays.asList(AccessType.READ_ONLY, AccessType.READ_WRITE), dialog.flag);
                chooser.requestCode = AccessRequestDialog.CHOOSE_ACCESS;
                dialog.host.addFragmentToContainer(chooser, null, Config.nextRequestCode());
                break;
            }
            case 1:
                FormatUtils.copyToClipboard(dialog.getString(R.string.bs_ip_address), dialog.request.ip);
                break;
            case 2:
                FormatUtils.copyToClipboard(dialog.getString(R.string.bs_fingerprint), dialog.request.userIdentityEntry.fingerprint);
                break;
        }
    }
}
