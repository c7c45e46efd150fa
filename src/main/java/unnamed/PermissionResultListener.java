package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The buttons of the storage explanation that StorageCallback kind 1 shows after a denial: ask
 * again while the system still lets the app ask, else open the app's settings; cancel hides it.
 */
public final class PermissionResultListener implements StorageAccessDelegate {
    public final StorageCallback callback;
    public final boolean canRequest;
    public final PermissionType type;

    public PermissionResultListener(StorageCallback callback, boolean canRequest, PermissionType type) {
        this.callback = callback;
        this.canRequest = canRequest;
        this.type = type;
    }

    @Override
    public final void onRequest() {
        FragmentHostActivity host = (FragmentHostActivity) callback.target;
        if (canRequest) {
            PermissionManager.getInstance().requestPermission(type, true, callback);
            return;
        }
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + host.getPackageName()));
        try {
            host.startActivity(intent);
        } catch (Exception e) {
            // No settings screen: the explanation stays.
        }
    }

    @Override
    public final void onCancel() {
        FragmentHostActivity host = (FragmentHostActivity) callback.target;
        host.locationWarningContainer.removeAllViews();
        host.locationWarningContainer.setVisibility(View.GONE);
        host.showLocationWarningIfNeeded();
    }
}
