package unnamed;

import android.os.Bundle;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessRequestEntry;
import com.ralvovio.synccore.AccessType;

import kotlin.Unit;

/**
 * An access request (opened from the approvals list, AccessRequestData): the folder and the access
 * asked for, the requester's email, IP and fingerprint, and the Share / Stop share answers
 * (AccessRequestSections builds the table). flag is the access that Share grants: the one asked
 * for, unless another is chosen.
 */
public final class AccessRequestDialog extends WizardBaseFragment {
    /** The request code of the access chooser (AccessRequestRowAction kind 0). */
    public static final int CHOOSE_ACCESS = 2001;
    public final AccessRequestEntry request;
    public AccessType flag;

    public AccessRequestDialog(AccessRequestEntry request) {
        this.request = request;
        this.flag = request.requestedAccess;
    }

    @Override
    public int getTitleResId() {
        return R.string.access_request;
    }

    @Override
    public TableScope createScope() {
        return createTable(TableContext.DEFAULT, table -> {
            new AccessRequestSections(this, 4).invoke(table);
            return Unit.INSTANCE;
        });
    }

    /** The access chosen becomes the one Share grants, and the access row shows it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == CHOOSE_ACCESS && resultCode == -1 && data != null) {
            flag = AccessType.values()[data.getInt("access_type")];
            getSection(0).getRow(1).textRow.textView.setText(getString(FolderTextFormatter.getAccessTextRes(flag)));
        }
    }
}
