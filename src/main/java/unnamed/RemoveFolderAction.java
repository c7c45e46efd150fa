package unnamed;

/** A folder removal offered by a linking dialog (DialogActionListener kinds 16, 17). */
public final class RemoveFolderAction {
    public final LinkingHolder dialog;

    public RemoveFolderAction(LinkingHolder dialog) {
        this.dialog = dialog;
    }
}
