package unnamed;

/**
 * One storage volume of the device: its root path, its volume id (label, the document tree id on
 * removable volumes), whether it is removable, and whether the app holds access to its document
 * tree (treeUriAvailable).
 */
public final class StorageRoot {
    public final String path;
    public final boolean removable;
    public boolean treeUriAvailable;
    public String label;
    public boolean restricted;

    public StorageRoot(String path, boolean removable, boolean treeUriAvailable) {
        this.path = path;
        this.removable = removable;
        this.treeUriAvailable = treeUriAvailable;
    }

    /** A volume as StorageUtils lists it: its root path, its uuid (the label) and removability. */
    public StorageRoot(String path, String label, boolean removable) {
        this(path, removable, false);
        this.label = label;
    }

    public StorageRoot(String path, boolean removable) {
        this(path, removable, false);
    }

    @Override
    public String toString() {
        return path;
    }
}
