package unnamed;

/**
 * Gets the result code of the setup screen's email submission (PendingRequest); 0 is success.
 */
public interface SetupResultListener {
    void onResult(int code);
}
