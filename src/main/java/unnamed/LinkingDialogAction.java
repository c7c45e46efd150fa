package unnamed;

/** A dialog of a linking flow whose button refreshes the flow (DialogActionListener kind 13). */
public final class LinkingDialogAction {
    public final LinkingDeviceBehavior behavior;

    public LinkingDialogAction(LinkingDeviceBehavior behavior) {
        this.behavior = behavior;
    }
}
