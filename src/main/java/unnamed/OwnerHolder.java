package unnamed;

/**
 * Gets the taps on the action icon of an AddFolderCell: the adapter that lists the cell
 * (OptionsAdapter), which ClickListener kind 8 reads the row position from.
 */
public interface OwnerHolder {
}
