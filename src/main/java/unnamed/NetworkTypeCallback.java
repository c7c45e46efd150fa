package unnamed;

/**
 * Told the network type (NetworkTypeReporter's numbers) each time it changes.
 */
public interface NetworkTypeCallback {
    void onNetworkType(int networkType);
}
