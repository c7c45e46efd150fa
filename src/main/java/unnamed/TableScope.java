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

    /**
     * Adds a block with the header titleRes and the footer footerRes (0 for none), filled by init.
     * The last int (which arguments were left at their defaults) is not read.
     */
    public static SectionScope addItem(TableScope table, int titleRes, int footerRes, ObjectFunction init, int defaults) {
        SectionScope section = new SectionScope(table.context, table.tableContext,
                titleRes != 0 ? table.context.getString(titleRes) : "",
                footerRes != 0 ? table.context.getString(footerRes) : "", false);
        section.setTableScope(table);
        table.sections.add(section);
        init.invoke(section);
        return section;
    }
}
