package unnamed;

import android.content.DialogInterface;

/**
 * Positive answer of the add-folder wizard's prompts (AddFolderDialogFragment). Kind 0 (the
 * invalid-folder warning) and kind 1 (the destination is not empty): the folder is created again
 * under the same name, this time confirmed.
 */
public final class DialogListener implements DialogInterface.OnClickListener {
    public final AddFolderDialogFragment fragment;
    public final String name;
    public final int kind;

    public DialogListener(AddFolderDialogFragment fragment, String name, int kind) {
        this.fragment = fragment;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                fragment.createFolder(name, true);
        }
    }
}
