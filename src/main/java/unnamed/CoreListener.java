package unnamed;

/** Something that follows the core controller; it is told when it is added. */
public interface CoreListener {
    void onAttach(CoreController controller);

    /** The core has shut down (event 1). */
    default void onCoreStopped() {
    }
}
