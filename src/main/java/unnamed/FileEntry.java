package unnamed;

/** A file added to the app from outside: its name and size. */
public final class FileEntry {
    public final String name;
    public final long size;

    public FileEntry(String name, long size) {
        this.name = name;
        this.size = size;
    }
}
