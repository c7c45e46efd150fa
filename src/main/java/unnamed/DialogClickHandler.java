package unnamed;

import android.view.View;

import com.ralvovio.syncbase.R;

/**
 * The kind selects which dialog a click opens from the host's settings screen.
 */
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
                // Without an identity the click does nothing. Otherwise it shows the fingerprint
                // with OK and a copy-to-clipboard button.
                if (settingsFragment.identity != null) {
                    DialogBuilder builder = new AlertDialogBuilder(settingsFragment.activity);
                    builder.setTitle(R.string.info_fingerprint);
                    String fingerprint = FormatUtils.formatFingerprint(settingsFragment.identity.fingerprint, false);
                    AlertParams alertParams = (AlertParams) builder.params;
                    alertParams.message = fingerprint;
                    builder.setPositiveButton(R.string.ok, null);
                    DialogActionListener listener = new DialogActionListener(this, 8);
                    alertParams.extraButtonText = alertParams.context.getText(R.string.to_clipboard);
                    alertParams.extraButtonListener = listener;
                    builder.show();
                }
                return;
            case 1:
                HostHolder.handleAction(settingsFragment);
                return;
            case 2:
                // Item order fixes the positions the list listener receives, so reordering changes
                // which choice each row applies.
                String[] items = {settingsFragment.getString(R.string.ksmNothing), settingsFragment.getString(R.string.ksmSeeding), settingsFragment.getString(R.string.ksmSettings), settingsFragment.getString(R.string.ksmAlways)};
                DialogBuilder builder2 = new AlertDialogBuilder(settingsFragment.activity);
                DialogActionListener listener2 = new DialogActionListener(this, 9);
                AlertParams alertParams2 = (AlertParams) builder2.params;
                alertParams2.items = items;
                alertParams2.itemsListener = listener2;
                builder2.setNegativeButton(R.string.cancel, null);
                builder2.show();
                return;
            // Only the positive button acts. Its listener is bound to the host, not to this
            // handler.
            default:
                DialogBuilder builder3 = new AlertDialogBuilder(settingsFragment.activity);
                builder3.setTitle(R.string.generate_all_thumbnails_confirmation_title);
                builder3.setMessage(R.string.generate_all_thumbnails_confirmation_body);
                builder3.setPositiveButton(R.string.generate_all_thumbnails_confirmation_positive, new DialogActionListener(settingsFragment, 11));
                builder3.setNegativeButton(R.string.cancel, null);
                builder3.show();
                return;
        }
    }
}
