package unnamed;

/**
 * The location permission for the network screen (PortDialog, kind 1): the SSID can be read only
 * with it; either way the screen is drawn again.
 */
public final class PermissionCallback extends ChangeListener {
    public final PortDialog fragment;
    public final int kind;

    public PermissionCallback(PortDialog fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onBegin(PermissionType type) {
        fragment.locationGranted = true;
        fragment.refreshUi();
    }

    @Override
    public final void onFinish(PermissionType type, boolean canAsk, boolean permanentlyDenied) {
        fragment.locationGranted = false;
        fragment.refreshUi();
    }
}
