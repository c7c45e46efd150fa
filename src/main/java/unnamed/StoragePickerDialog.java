package unnamed;

import android.content.Context;

/**
 * Lets the user pick a storage volume (DialogActionListener kind 4 maps the choice onto the app's
 * files dir of that volume); the chosen storage goes to the listener.
 */
public final class StoragePickerDialog {
    public interface Listener {
        void onStorageSelected(FileStorage storage);
    }

    public static final class Selection {
        public Object entry;
    }

    public final Context context;
    public final Selection selection = new Selection();
    public final Listener listener;
    public FileStorage storage;

    public StoragePickerDialog(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static void applyStorage(StoragePickerDialog dialog, FileStorage storage) {
        dialog.storage = storage;
        if (dialog.listener != null) {
            dialog.listener.onStorageSelected(storage);
        }
    }
}
