/*
 * Handles the reply to a [createMasterResponse] request (kind 0, observer id 37) or a
 * [linkToMasterResponse] request (any other kind, id 68) for a FolderResponseListener. Each branch
 * first unregisters itself, so it reacts to only one reply, then reads an Integer result from the
 * first argument. A positive value is treated as an error: progress and dialogs are closed, an
 * error dialog bound to the owner is shown and the identity store is refreshed. Zero or negative
 * results do nothing here.
 */
package unnamed;

public final class MasterLinkHandler implements EventCallback {
    public final int kind;
    public final FolderResponseListener owner;

    public MasterLinkHandler(FolderResponseListener folderResponseListener, int kind) {
        this.kind = kind;
        this.owner = folderResponseListener;
    }

    @Override
    public final void onEvent(int i, Object... objArr) {
        switch (this.kind) {
            case 0: {
                Analytics.getInstance().removeObserver(this, 37);
                // objArr must hold at least one Integer; a missing or null element throws.
                int result = (Integer) objArr[0];
                if (result > 0) {
                    AccessRepository.log(3, LinkingDeviceBehavior.TAG, "[createMasterResponse] result is false");
                    Notifier.hideProgress(0);
                    SyncUIController.closeDialogs();
                    SyncUIController.showErrorDialog(result, new DialogActionListener(owner, 15));
                    IdentityStore.getInstance().refresh();
                }
                return;
            }
            default: {
                Analytics.getInstance().removeObserver(this, 68);
                int result = (Integer) objArr[0];
                if (result > 0) {
                    AccessRepository.log(3, LinkingDeviceBehavior.TAG, "[linkToMasterResponse] result is false");
                    Notifier.hideProgress(0);
                    SyncUIController.closeDialogs();
                    SyncUIController.showErrorDialog(result, new DialogActionListener(owner, 15));
                    IdentityStore.getInstance().refresh();
                }
                return;
            }
        }
    }
}
