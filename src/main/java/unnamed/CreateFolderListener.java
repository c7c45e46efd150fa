package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/** The OK button of the new-subfolder dialog: a name that is not blank goes to the listener. */
public final class CreateFolderListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final String currentPath;
    public final Context context;
    public final OnFolderNameListener callback;

    public CreateFolderListener(EditText editText, String currentPath, Context context, OnFolderNameListener callback) {
        this.editText = editText;
        this.currentPath = currentPath;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = editText.getText().toString().trim();
        if (!name.isEmpty()) {
            callback.onFolderName(currentPath, name);
        }
    }
}
