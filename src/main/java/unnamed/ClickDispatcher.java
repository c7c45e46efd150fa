/*
 * Click listener whose behavior is fixed by type: type 0 ignores clicks, and any other value
 * requests the storage permission through PermissionManager with a null second argument.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;

    public ClickDispatcher(int i) {
        this.type = i;
    }

    private void handleView(View view) {
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                break;
            default:
                PermissionManager.getInstance().requestPermission(PermissionType.STORAGE, null);
                break;
        }
    }
}
