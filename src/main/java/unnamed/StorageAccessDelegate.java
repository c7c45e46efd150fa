package unnamed;

/** Gets the choice made on the storage-access explanation: ask again (or open settings), or cancel. */
public interface StorageAccessDelegate {
    void onRequest();

    void onCancel();
}
