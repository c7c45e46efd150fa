/*
 * Holds a preference cell's list of item views and marks exactly one of them as selected by a
 * 1-based index.
 */
package unnamed;

import android.content.Context;

import com.ralvovio.syncbase.ui.SyncConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public final class TableLayoutCell extends PreferenceHolder
{
    public List items;

    public TableLayoutCell(Context context, TableContext tableContext, SyncConstraintLayout view, ArrayList<String> values) {
        super(context, tableContext, view);
        items = values;
    }

    /** Marks the index-th item (counted from 1) as the selected one. */
    public final void select(int index) {
        // With three items, select(2) selects only the second. select(0), or any index above the
        // size, leaves every item unselected.
        for (int i = 0; i < items.size(); i++) {
            ((android.view.View) items.get(i)).setSelected(i + 1 == index);
        }
    }
}
