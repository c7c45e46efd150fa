/*
 * Handles the migration's storage-dialog buttons, chosen by kind. Kinds 1 and 2 open the system
 * document-tree picker, whose answer returns to the activity under request code 52. Any other kind
 * stores the default download path in preferences, gives it to the core as the download directory
 * and lets the migration continue.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.ralvovio.sync.migration.MigrationActivity;
import com.ralvovio.synccore.CoreUtils;

public final class MigrationDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MigrationActivity activity;

    public MigrationDialogClickListener(MigrationActivity migrationActivity, int kind) {
        this.kind = kind;
        this.activity = migrationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MigrationActivity migrationActivity = this.activity;
        switch (this.kind) {
            case 0:
                String defaultDownloadPath = FormatUtils.getDefaultDownloadPath();
                // The preference and the core are both set before continueMigration runs, so the
                // choice is in place when the migration moves on.
                AppPrefs.putString("download_path", defaultDownloadPath);
                CoreUtils.INSTANCE.setDefaultDownloadDirectory(defaultDownloadPath);
                migrationActivity.continueMigration();
                return;
            case 1:
                try {
                    migrationActivity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 52);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    migrationActivity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 52);
                    return;
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                String defaultDownloadPath2 = FormatUtils.getDefaultDownloadPath();
                AppPrefs.putString("download_path", defaultDownloadPath2);
                CoreUtils.INSTANCE.setDefaultDownloadDirectory(defaultDownloadPath2);
                migrationActivity.continueMigration();
                return;
        }
    }
}
