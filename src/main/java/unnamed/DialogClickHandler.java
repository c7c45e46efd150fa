/*
 * Click listener on the HostHolder settings screen whose kind chooses a dialog: the identity
 * fingerprint, renaming, a pick from four ksm options, or a confirmation before generating all
 * thumbnails. Follow-up actions go through DialogActionListener, each with its own code.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;

public final class DialogClickHandler implements View.OnClickListener {
    public final HostHolder fragment;
    public final int kind;

    public DialogClickHandler(HostHolder settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        HostHolder settingsFragment = this.fragment;
        switch (i) {
            case 0:
                // Without an identity the click does nothing.
                if (settingsFragment.identity != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.activity);
                    builder.setTitle(R.string.info_fingerprint);
                    String fingerprint = FormatUtils.formatFingerprint(settingsFragment.identity.fingerprint, false);
                    builder.setMessage(fingerprint);
                    builder.setPositiveButton(R.string.ok, null);
                    // The neutral button hands this handler to DialogActionListener with code 8;
                    // the positive button only closes the dialog.
                    DialogActionListener listener = new DialogActionListener(this, 8);
                    builder.setNeutralButton(R.string.to_clipboard, listener);
                    builder.show();
                }
                return;
            case 1:
                HostHolder.showRenameDialog(settingsFragment);
                return;
            case 2:
                // The order matters because setItems reports the tapped position, from 0 for
                // ksmNothing to 3 for ksmAlways.
                String[] items = {settingsFragment.getString(R.string.ksmNothing), settingsFragment.getString(R.string.ksmSeeding), settingsFragment.getString(R.string.ksmSettings), settingsFragment.getString(R.string.ksmAlways)};
                AlertDialog.Builder builder2 = new AlertDialog.Builder(settingsFragment.activity);
                DialogActionListener listener2 = new DialogActionListener(this, 9);
                builder2.setItems(items, listener2);
                builder2.setNegativeButton(R.string.cancel, null);
                builder2.show();
                return;
            // Any kind other than 0, 1 or 2 shows the thumbnail confirmation.
            default:
                AlertDialog.Builder builder3 = new AlertDialog.Builder(settingsFragment.activity);
                builder3.setTitle(R.string.generate_all_thumbnails_confirmation_title);
                builder3.setMessage(R.string.generate_all_thumbnails_confirmation_body);
                // Unlike the other listeners, this one is built with the fragment itself, using
                // code 11.
                builder3.setPositiveButton(R.string.generate_all_thumbnails_confirmation_positive, new DialogActionListener(settingsFragment, 11));
                builder3.setNegativeButton(R.string.cancel, null);
                builder3.show();
                return;
        }
    }
}
