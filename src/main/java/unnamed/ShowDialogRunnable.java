package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a prepared dialog when run (posted to the main looper). Kind 0: the add-folder wizard's
 * invalid-folder warning; kind 1: its non-empty-destination prompt. Both just show the builder.
 */
public final class ShowDialogRunnable implements Runnable {
    public final AlertDialog.Builder builder;
    public final int kind;

    public ShowDialogRunnable(AlertDialog.Builder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                builder.show();
        }
    }
}
