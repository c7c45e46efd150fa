package unnamed;

import com.ralvovio.syncbase.ui.table.TableView;

/**
 * Builds a TableView's table on first use; kind 5: with the default colours and the view's init
 * function.
 */
public final class TableConfig implements NoArgFunction {
    public final int kind;
    public final ObjectFunction init;
    public final TableView tableView;

    public TableConfig(int kind, ObjectFunction init, TableView tableView) {
        this.kind = kind;
        this.init = init;
        this.tableView = tableView;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                return tableView.createTable(TableContext.DEFAULT, init);
        }
    }
}
