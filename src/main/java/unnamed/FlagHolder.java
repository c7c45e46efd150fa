package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;

/**
 * The storage-location picker: the device's storages (StorageManager), one tap picks one and hands
 * its path back as the result ("folder"). The storage permission is asked for on start (StorageCallback
 * kind 8 keeps flag: whether it is held, and a pick without it asks again); a removable storage the app cannot write yet asks for
 * its access first (DialogActionListener kind 20), and one it can is confirmed (kind 19).
 */
public final class FlagHolder extends BaseFragment {
    public boolean flag;
    /** The storage whose access is being asked for. */
    public StorageRoot storage;
    public LinearLayout listView;

    @Override
    public final int getTitleRes() {
        return R.string.folder_location;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup parent) {
        ScrollView scrollView = new ScrollView(context);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView, LayoutParamsFactory.createFrame(-1, -2));
        refresh();
        return scrollView;
    }

    public final void refresh() {
        if (listView == null) {
            return;
        }
        listView.removeAllViews();
        StorageManager manager = StorageManager.getInstance();
        manager.refresh();
        for (final StorageRoot root : manager.storages) {
            TextRow row = RowFactory.createTextRow(context, root.removable ? R.string.sd_card : R.string.internal_sd_card, 0, true);
            row.summary.setText(root.path);
            row.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onStorageClicked(root);
                }
            });
            listView.addView(row.root, LayoutParamsFactory.createLinearParams(-1, -2));
        }
    }

    public final void onStorageClicked(StorageRoot root) {
        // Without the storage permission nothing can be picked: ask again.
        if (!flag) {
            PermissionManager.getInstance().requestPermission(PermissionType.STORAGE, false, new StorageCallback(this, 8));
            return;
        }
        if (root.removable && !root.treeUriAvailable) {
            storage = root;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.sd_card_explanation_dialog_title);
            builder.setMessage(R.string.sd_card_explanation_dialog_message_1);
            builder.setPositiveButton(R.string.grand_access_to_this_sd_card, new DialogActionListener(this, 20));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
            return;
        }
        selectStorage(root, root.path, root.removable);
    }

    /** Hands the folder back; with confirm, asks first (a removable storage may go away). */
    public final void selectStorage(StorageRoot root, String path, boolean confirm) {
        if (confirm) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.sd_card);
            builder.setMessage(path);
            builder.setPositiveButton(R.string.ok, new DialogActionListener(new StorageChoiceAction(this, root, path), 19));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
            return;
        }
        Bundle result = new Bundle();
        result.putString("folder", path);
        setResult(-1, result);
        close();
    }

    @Override
    public void onStart() {
        super.onStart();
        PermissionManager.getInstance().requestPermission(PermissionType.STORAGE, false, new StorageCallback(this, 8));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int result = StorageManager.getInstance().handleActivityResult(requestCode, resultCode, data);
        if (result == 1 && storage != null) {
            selectStorage(storage, storage.path, false);
        } else if (result == 4 && storage != null) {
            StorageManager.requestAccess(activity, storage, false, false);
        }
    }
}
