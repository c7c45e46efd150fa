package unnamed;

import android.os.Bundle;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessType;

import java.util.List;

import kotlin.Unit;

/**
 * Picks an access type: one row per type of accessTypes (AccessSectionBuilder), the selectedType
 * checked. A tap (ListTask kind 2) closes the screen and hands its opener, under this screen's
 * requestCode, RESULT_OK (-1) with the chosen type's ordinal under "access_type".
 */
public final class AccessTypeDialog extends WizardBaseFragment {
    public final List<AccessType> accessTypes;
    public final AccessType selectedType;

    public AccessTypeDialog(List<AccessType> accessTypes, AccessType selectedType) {
        this.accessTypes = accessTypes;
        this.selectedType = selectedType;
    }

    @Override
    public final int getTitleResId() {
        return R.string.access;
    }

    @Override
    public final TableScope createScope() {
        return createTable(TableContext.DEFAULT, table -> {
            new AccessSectionBuilder(this, 1).invoke(table);
            return Unit.INSTANCE;
        });
    }

    public final void select(AccessType type) {
        Bundle result = new Bundle();
        result.putInt("access_type", type.ordinal());
        setResult(-1, result);
    }
}
