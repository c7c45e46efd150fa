package unnamed;

/**
 * Which children FileStorage.listFilesFiltered keeps. Kind 0 (the folder picker's list): folders
 * only; kind 1 (the documents provider): every entry but hidden ones.
 */
public final class FileEntryFilter {
    public final int kind;

    public FileEntryFilter(int kind) {
        this.kind = kind;
    }

    public final boolean onEvent(FileStorage file) {
        switch (this.kind) {
            case 1:
                return !file.getName().startsWith(".");
            default:
                return file.isDirectory();
        }
    }
}
