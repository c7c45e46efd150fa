package unnamed;

public interface FolderItemDelegate extends FolderDelegate {
}
