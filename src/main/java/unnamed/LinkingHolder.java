package unnamed;

/** A dialog that belongs to a linking flow. */
public final class LinkingHolder {
    public final LinkingDeviceBehavior behavior;

    public LinkingHolder(LinkingDeviceBehavior behavior) {
        this.behavior = behavior;
    }
}
