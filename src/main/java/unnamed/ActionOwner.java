package unnamed;

/** A screen that a KeyActionHandler acts on once the identity it waits for is active. */
public interface ActionOwner {
}
