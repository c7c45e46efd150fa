package unnamed;

import android.content.Context;

import com.ralvovio.syncbase.ui.table.TableView;

import java.util.ArrayList;

/**
 * What a table's init function fills: its sections, top to bottom. tableView is set once init
 * has returned.
 */
public final class TableScope {
    public final Context context;
    public final TableContext tableContext;
    public final ArrayList<SectionScope> sections = new ArrayList<>();
    public TableView tableView;

    public TableScope(Context context, TableContext tableContext) {
        this.context = context;
        this.tableContext = tableContext;
    }
}
