package unnamed;

/** Told when a container's show/hide animation has ended. */
public interface Callback2 {
    void onComplete();
}
