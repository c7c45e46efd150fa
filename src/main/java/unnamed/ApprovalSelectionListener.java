package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The approvals spinner of ShareOptionsFragment: the chosen position is the index into the
 * approval types (Config.enumValues(3)) and is stored as "so_approval_type".
 */
public final class ApprovalSelectionListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AppPrefs.putInt(position, "so_approval_type");
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
