package unnamed;

/** One entry of the EntryRegistry: its id and name. */
public final class SourceInfo {
    public final int id;
    public final String name;

    public SourceInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
