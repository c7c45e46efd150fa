package unnamed;

/** The confirmation of a ShareController's selection (DialogActionListener kind 2). */
public final class ShareDialogAction {
    public final ShareController controller;

    public ShareDialogAction(ShareController controller) {
        this.controller = controller;
    }
}
