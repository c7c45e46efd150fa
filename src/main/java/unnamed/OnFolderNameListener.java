package unnamed;

/** Gets the name the user gave a new subfolder of a folder path. */
public interface OnFolderNameListener {
    void onFolderName(String parentPath, String name);
}
