package unnamed;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog (kind 0, the cancel of the location explanation). */
public final class DismissAction implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
