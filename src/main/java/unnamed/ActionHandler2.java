/*
 * Each call to handle runs one action against the given host activity and returns. The action is
 * picked by the kind fixed at construction. Only kind 3 needs the host to be a
 * FragmentHostActivity; the other branches use it just as a Context or an activity starter.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.sync.engagement.backup.CameraBackupPromoActivity;

import java.util.Locale;

/**
 * Runs one of several UI actions chosen by kind. Kinds 0 to 4 have their own branch, and any other
 * value opens the camera backup promo (CameraBackupPromoActivity) as a new activity; kind 3 adds
 * the backup-source screen (PredefinedFoldersFragment).
 */
public final class ActionHandler2 extends EventHandler {
    /**
     * Picks the branch in handle. Any value other than 0 to 4 takes the default branch.
     */
    public final int kind;

    public ActionHandler2(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void handle(final LogTags host) {
        switch (this.kind) {
            default: {
                final String tag = FormatUtils.TAG;
                host.startActivity(new Intent(host, CameraBackupPromoActivity.class));
                return;
            }
            case 0: {
                Notifier.showMessage(host.getString(R.string.message_invalid_uri_format));
                return;
            }
            case 1: {
                final Locale us = Locale.US;
                // Shows a dialog with an empty title whose message is the certificate text, a
                // newline, then the warning text.
                Notifier.showDialog(0, host, "", Config.concat(host.getString(R.string.restoring_certificate), "\n", host.getString(R.string.restoring_certificate_warning)));
                return;
            }
            case 2: {
                // The "package:" URI opens the all-files-access settings page for this app only,
                // using the package name from FormatUtils.getAppInfo().
                host.startActivity(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:" + FormatUtils.getAppInfo().packageName)));
                return;
            }
            case 3: {
                final PredefinedFoldersFragment screen = new PredefinedFoldersFragment();
                ((FragmentHostActivity)host).addFragmentToContainer(screen, null, Config.defaultOptions());
                return;
            }
            case 4: {
                // The flag defaults to true when absent. It is cleared before the dialog is built,
                // so the warning appears on the first call only.
                final boolean firstTime = AppPrefs.prefs.getBoolean("add_folder_first_time", true);
                AppPrefs.putBoolean("add_folder_first_time", false);
                if (firstTime) {
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(host);
                    alertDialogBuilder.setTitle(R.string.use_3g_warning_title);
                    alertDialogBuilder.setMessage(R.string.use_3g_warning_msg);
                    alertDialogBuilder.setPositiveButton(R.string.use_wifi_only, new NoopListener(7));
                    // With a null listener the cellular button still dismisses the dialog, which
                    // is standard AlertDialog behaviour.
                    alertDialogBuilder.setNegativeButton(R.string.use_cellular, null);
                    alertDialogBuilder.show();
                }
                return;
            }
        }
    }
}
