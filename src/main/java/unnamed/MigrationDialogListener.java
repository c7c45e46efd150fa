package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralvovio.sync.migration.MigrationActivity;

/**
 * The buttons of the dialog StorageCallback kind 4 shows when the older app is missing or too old
 * to hand over its settings: kind 0 opens its store page, 1 goes on without migrating.
 */
public final class MigrationDialogListener implements DialogInterface.OnClickListener {
    public final StorageCallback callback;
    public final int kind;

    public MigrationDialogListener(StorageCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MigrationActivity activity = ((ActivityHolder) callback.target).activity;
        if (kind == 0) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bittorrent.sync")));
            } catch (Exception e) {
                // No store app: nothing to open.
            }
            return;
        }
        activity.finishMigration();
    }
}
