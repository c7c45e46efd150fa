package unnamed;

/**
 * The identity listener of the devices screen opened by ActivityAction kind 4: a device that
 * connects is offered at once, so the list is read again.
 */
public final class BundleFragmentController extends ViewDelegate {
    public final DevicesFragment fragment;

    public BundleFragmentController(DevicesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNotify(String key, boolean selectable) {
        if (fragment.activity != null) {
            fragment.reloadDevices();
        }
    }

    @Override
    public void onReset() {
    }
}
