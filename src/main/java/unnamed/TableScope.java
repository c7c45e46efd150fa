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
     * Adds a block under the header titleRes and above the footer footerRes (0: none), filled by
     * init. mask is the call's defaults mask: the values given are used as they are.
     */
    public static SectionScope section(TableScope table, int titleRes, int footerRes, ObjectFunction init, int mask) {
        return block(table, titleRes != 0 ? table.context.getString(titleRes) : "",
                footerRes != 0 ? table.context.getString(footerRes) : "", init);
    }

    /** Adds a block under the header title (null: none), filled by init. */
    public static SectionScope addRow(TableScope table, String title, ObjectFunction init, int mask) {
        return block(table, title != null ? title : "", "", init);
    }

    private static SectionScope block(TableScope table, String title, String footer, ObjectFunction init) {
        SectionScope section = new SectionScope(table.context, table.tableContext, title, footer, false);
        section.setTableScope(table);
        table.sections.add(section);
        init.invoke(section);
        return section;
    }

    /** The same as section (the name AccessRequestSections calls it by). */
    public static SectionScope addItem(TableScope table, int titleRes, int footerRes, ObjectFunction init, int mask) {
        return section(table, titleRes, footerRes, init, mask);
    }
}
