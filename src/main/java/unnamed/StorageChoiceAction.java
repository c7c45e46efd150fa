package unnamed;

/** A storage and folder picked on FlagHolder, waiting for the user's yes (DialogActionListener kind 19). */
public final class StorageChoiceAction {
    public final FlagHolder owner;
    public final StorageRoot storage;
    public final String path;

    public StorageChoiceAction(FlagHolder owner, StorageRoot storage, String path) {
        this.owner = owner;
        this.storage = storage;
        this.path = path;
    }
}
