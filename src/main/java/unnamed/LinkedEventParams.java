package unnamed;

/**
 * One-shot bus listener for the core's answer to linking with peerId (event 69, a result code):
 * the progress closes; a code above zero shows the error, otherwise the identity state is read
 * again.
 */
public final class LinkedEventParams implements EventCallback {
    public final LinkingDeviceBehavior behavior;
    public final boolean isHost;
    public final String peerId;

    public LinkedEventParams(LinkingDeviceBehavior behavior, boolean isHost, String peerId) {
        this.behavior = behavior;
        this.isHost = isHost;
        this.peerId = peerId;
    }

    @Override
    public void onEvent(int id, Object... args) {
        Analytics.getInstance().removeObserver(this, id);
        Notifier.hideProgress(0);
        int result = (Integer) args[0];
        if (result > 0) {
            AccessRepository.log(3, LinkingDeviceBehavior.TAG, "[linkDoneResponse] result is false");
            SyncUIController.showErrorDialog(result, null);
        } else {
            IdentityStore.getInstance().refresh();
        }
    }
}
