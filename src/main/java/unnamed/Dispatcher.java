package unnamed;

import android.os.Bundle;

/**
 * The delegate of the CameraBackupHeader on top of the backup-source list: its button returns the
 * screen's selected path as the result ("folder"), as ClickListener kind 5 does.
 */
public final class Dispatcher implements HeaderDelegate {

    public final ListAdapter adapter;

    public Dispatcher(ListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void btnClick() {
        ItemClickListener listener = (ItemClickListener) adapter.listener;
        if (listener != null) {
            PredefinedFoldersFragment host = listener.host;
            Bundle result = new Bundle();
            result.putString("folder", host.selectedPath);
            host.setResult(-1, result);
        }
    }
}
