package unnamed;

import android.view.View;

import com.ralvovio.syncbase.dialog.AskEmailView;

/**
 * The mode selects the action: 0, 1 and 2 open fixed web pages. Any other value builds a
 * non-cancelable dialog that asks for an email.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final int mode;
    public final LinkHost owner;

    public LinkClickListener(LinkHost screen, int i) {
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
                AlertDialogBuilder builder = new SyncDialogBuilder(fA);
                FragmentHostActivity activity = owner.activity;
                AskEmailView aev = new AskEmailView(activity);
                AlertParams params = (AlertParams) builder.params;
                params.customView = aev;
                // The dialog cannot be dismissed by back or an outside tap; only the delegate set
                // below can close it.
                params.cancelable = false;
                DialogHost diag = builder.create();
                DialogCallback crr = new DialogCallback(diag, 0);
                aev.setDelegate(crr);
            }
        }
    }
}
