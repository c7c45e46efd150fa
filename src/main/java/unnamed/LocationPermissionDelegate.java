package unnamed;

/** Gets the choice made on the location explanation: ask now or later. */
public interface LocationPermissionDelegate {
    void onRequest();

    void onLater();
}
