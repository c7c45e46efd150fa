/*
 * Acts for an owner when a view delegate is activated, with kind choosing the action. Kind 0 logs
 * an enter-key device event and closes the owner. Any other kind turns on the v2 identity
 * preference and refreshes the owner's identity store.
 */
package unnamed;

public final class KeyActionHandler extends ViewDelegate {
    public final int kind;
    public final ActionOwner owner;

    /**
     * The owner must be a ClosableScreen for kind 0 and a ShowMasterQrFragment for any other kind,
     * or onActivate throws ClassCastException.
     */
    public KeyActionHandler(ActionOwner actionOwner, int i) {
        super();
        this.kind = i;
        this.owner = actionOwner;
    }

    private final void skipStart() {
    }

    private final void skipReset() {
    }

    private final void skipNotify(String str, boolean z) {
    }

    private final void skipNotifyOther(String str, boolean z) {
    }

    private final void skipStartOther() {
    }

    private final void skipResetOther() {
    }

    @Override
    public final void onStart() {
        int i = this.kind;
    }

    @Override
    public final void onActivate() {
        switch (this.kind) {
            case 0:
                Analytics2.logDeviceEvent(1, "EnterKey");
                ((ClosableScreen) this.owner).close();
                return;
            default:
                AppPrefs.setIdentityV2(true);
                // The only owner of this kind is the master key QR screen: its identity is read again.
                ((ShowMasterQrFragment) this.owner).identityStore.refresh();
                return;
        }
    }

    @Override
    public final void onNotify(String str, boolean z) {
        int i = this.kind;
    }

    @Override
    public final void onReset() {
        int i = this.kind;
    }
}
