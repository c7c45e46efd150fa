package unnamed;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;

/** The "create folder" dialog: asks a name and makes that folder under the given path. */
public final class FolderDialogs {

    public static void show(Context context, String parentPath, FolderCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.create_folder);
        EditText input = InputFieldBase.createInputField(builder);
        builder.setPositiveButton(R.string.create, (dialog, which) -> {
            String name = input.getText().toString().trim();
            // An empty name makes nothing.
            if (name.isEmpty()) {
                return;
            }
            FileStorage parent = FileStorage.of(context, parentPath);
            FileStorage folder = parent == null ? null : parent.child(name);
            if (folder == null) {
                Notifier.show(context.getString(R.string.error));
                return;
            }
            callback.onFolderCreated(folder);
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }
}
