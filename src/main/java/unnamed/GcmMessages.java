package unnamed;

/** Helpers for what the app is showing and being told. */
public final class GcmMessages {
    private GcmMessages() {
    }

    /** Records the folder whose files are on screen now; null when that screen closes. */
    public static void setCurrentFolder(TransferManager manager, Long folderId) {
        manager.currentFolderId = folderId;
    }
}
