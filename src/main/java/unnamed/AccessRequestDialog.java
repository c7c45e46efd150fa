package unnamed;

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
}
