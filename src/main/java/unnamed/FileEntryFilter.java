package unnamed;

/**
 * Which children FileStorage.listFilesFiltered keeps. Kind 0 (the folder picker's list): folders
 * only.
 */
public final class FileEntryFilter {
    public final int kind;

    public FileEntryFilter(int kind) {
        this.kind = kind;
    }

    public final boolean onEvent(FileStorage file) {
        switch (this.kind) {
            default:
                return file.isDirectory();
        }
    }
}
