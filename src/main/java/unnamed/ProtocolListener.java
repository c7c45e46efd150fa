/*
 * Callbacks for a protocol session, covering connection, progress, transfers, signals, responses,
 * retries, errors and session state; implementers must handle all ten.
 */
package unnamed;

public interface ProtocolListener {

    void onConnected(MeasureKey connectionId);

    void onRequestCompleted(mi mi);

    void onProgress(int currentStep, long totalSteps);

    void onSignal(long code, Object message);

    void onTransferProgress(long transferred, long total, String fileName);

    void onError(String message);

    void onFailure(IllegalStateException e);

    void onRetry(int count, long timeout);

    void onResponse(mi response);

    void onSessionStateChanged(SortableReport session, qi info);
}
