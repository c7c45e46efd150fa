package unnamed;

/**
 * A block of a table (TableView): a SectionScope and its rows.
 */
public interface TableElement {
}
