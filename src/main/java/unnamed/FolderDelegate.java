package unnamed;

/**
 * The owner of folder rows (the folder list adapter), which the row's action button reports to.
 */
public interface FolderDelegate {
}
