package unnamed;

import android.view.View;

import com.ralvovio.syncbase.ui.StorageAccessDeniedView;

/** The buttons of the storage-access explanation: kind 0 asks again, 1 cancels. */
public final class StorageDeniedClickListener implements View.OnClickListener {
    public final StorageAccessDeniedView view;
    public final int kind;

    public StorageDeniedClickListener(StorageAccessDeniedView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        StorageAccessDelegate delegate = view.delegate;
        if (delegate == null) {
            return;
        }
        if (kind == 0) {
            delegate.onRequest();
        } else {
            delegate.onCancel();
        }
    }
}
