package unnamed;

/** The operations on the entries of a folder (EntryActions holds them as static methods). */
public interface EntryOperations {
}
