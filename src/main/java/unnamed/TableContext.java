package unnamed;

/**
 * The colours of a table (TableView): its background and the dividers between rows.
 */
public final class TableContext {
    public static final TableContext DEFAULT = new TableContext(-855310, -2002081110);

    public final int backgroundColor;
    public final int dividerColor;

    public TableContext(int backgroundColor, int dividerColor) {
        this.backgroundColor = backgroundColor;
        this.dividerColor = dividerColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int dividerColor() {
        return dividerColor;
    }

    public TableContext theme() {
        return this;
    }

    public TableContext palette() {
        return this;
    }

    public int backgroundColor() {
        return backgroundColor;
    }
}
