/*
 * Click handler for the about screen whose mode picks the action: modes 0, 1 and 2 each open a
 * fixed web page through ChangeListener in the owner's activity, and any other mode shows a dialog
 * holding an AskEmailView.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.dialog.AskEmailView;

public final class LinkClickListener implements View.OnClickListener {
    public final int mode;
    public final AboutFragment owner;

    public LinkClickListener(AboutFragment screen, int i) {
        this.mode = i;
        this.owner = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ChangeListener.openUrl(owner.activity, "https://help.vendor.example/privacy");
                break;
            }
            case 1: {
                ChangeListener.openUrl(owner.activity, "https://help.vendor.example/terms");
                break;
            }
            case 2: {
                ChangeListener.openUrl(owner.activity, "https://www.vendor.example/legal/eula");
                break;
            }
            default: {
                FragmentHostActivity fA = owner.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(fA);
                FragmentHostActivity activity = owner.activity;
                AskEmailView aev = new AskEmailView(activity);
                builder.setView(aev);
                // setCancelable(false) stops back presses and taps outside the dialog from closing
                // it.
                builder.setCancelable(false);
                AlertDialog diag = builder.create();
                // The callback needs the created dialog, so the builder must create it before the
                // view's delegate is set and before show.
                DialogCallback crr = new DialogCallback(diag, 0);
                aev.setDelegate(crr);
                diag.show();
            }
        }
    }
}
