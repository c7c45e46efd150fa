package unnamed;

/**
 * One backup source offered by PredefinedFoldersFragment: a public media folder (its label and
 * path), or the entry that opens the folder picker (opensPicker; its path holds the description).
 */
public final class PredefinedFolder {

    public String title;
    public String path;
    public boolean opensPicker;

    public PredefinedFolder() {
    }

    public PredefinedFolder(String title, String path) {
        this.title = title;
        this.path = path;
    }
}
