package unnamed;

/**
 * The owner of predefined-folder rows (their list adapter), which the row's action icon reports
 * to (ClickListener kind 25 reads the row position from it).
 */
public interface PredefinedDelegate {
}
