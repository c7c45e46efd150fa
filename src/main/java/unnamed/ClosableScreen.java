package unnamed;

/** An ActionOwner that KeyActionHandler kind 0 closes. */
public interface ClosableScreen extends ActionOwner {
    void close();
}
