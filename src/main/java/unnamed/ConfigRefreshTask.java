package unnamed;

/**
 * One-shot bus listener of SyncUIController (kind 2): the core's answer to adding a folder of the
 * identity to this device (event 48, a result code). A code above zero shows the error; on
 * success the folder list is read again.
 */
public final class ConfigRefreshTask implements EventCallback {
    public final SyncUIController controller;
    public final int kind;

    public ConfigRefreshTask(SyncUIController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onEvent(int id, Object... args) {
        Analytics.getInstance().removeObserver(this, id);
        int result = (Integer) args[0];
        if (result > 0) {
            AccessRepository.log(3, SyncUIController.TAG, "[addFolderToMasterDevice] result is false. code=" + result);
            SyncUIController.showErrorDialog(result, null);
        } else {
            TaskRunner.getInstance().post(new RefreshTask(4));
        }
    }
}
