package unnamed;

/** The host activity as seen by its bottom sheet and its location-warning view. */
public final class ContainerOwner implements LocationPermissionDelegate {
    public final FragmentHostActivity host;

    public ContainerOwner(FragmentHostActivity host) {
        this.host = host;
    }

    @Override
    public final void onRequest() {
        PermissionManager.getInstance().requestPermission(PermissionType.LOCATION, new StorageCallback(this, 0));
    }

    @Override
    public final void onLater() {
        host.locationWarningContainer.removeAllViews();
        host.locationWarningContainer.setVisibility(8);
        host.initializeLayout();
    }
}
