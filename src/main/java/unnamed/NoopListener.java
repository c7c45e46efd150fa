package unnamed;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog (the dialog dismisses itself on any button). */
public final class NoopListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NoopListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
