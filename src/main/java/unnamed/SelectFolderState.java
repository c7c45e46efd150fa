package unnamed;

/** The choice of a folder for a screen (target), which then opens the storage picker. */
public final class SelectFolderState {
    public static final class Target {
        public long selectedFolderId;
        public FragmentHostActivity host;
    }

    public final Target target;

    public SelectFolderState(Target target) {
        this.target = target;
    }
}
