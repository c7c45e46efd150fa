package unnamed;

/** An entry that SortComparator kinds 0-2 order by name, ignoring case. */
public class NamedEntry {
    public String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
