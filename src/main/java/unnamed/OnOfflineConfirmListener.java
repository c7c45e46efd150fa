package unnamed;

/** Hears that the user confirmed clearing the local copies of entries. */
public interface OnOfflineConfirmListener {
    void onOfflineCleared();
}
