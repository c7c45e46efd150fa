/*
 * One click listener class serves three controls of SetupSyncFragment, chosen by the action
 * number. Action 0 flips the cellular-data preference and updates the yes/no label, and 1 opens a
 * help page. Any other value checks the typed email and submits it, showing a subscription dialog
 * the first time.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvovio.syncbase.dialog.AskEmailView;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SetupSyncFragment fragment;

    public SettingsClickListener(SetupSyncFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SetupSyncFragment setupSyncFragment = this.fragment;
                // Inverts the stored setting: if cellular data was allowed, false is written and
                // the label reads no.
                boolean useCellularData = !AppPrefs.isCellularDataAllowed();
                AppPrefs.putBoolean("settingsUseCellularData", useCellularData);
                TextView textView = setupSyncFragment.toggleText;
                // The preference is written even when toggleText is null; only the label update is
                // skipped.
                if (textView != null) {
                    textView.setText(useCellularData ? R.string.yes : R.string.no);
                }
                return;
            case 1:
                ScreenFragment screenFragment = this.fragment;
                // Opens an external help page using the fragment's context.
                ChangeListener.openUrl(screenFragment.context, "https://helpfiles.example/setupinfo");
                return;
            // Every action other than 0 and 1 lands here.
            default:
                SetupSyncFragment setupSyncFragment2 = this.fragment;
                AppCompatEditText appCompatEditText = setupSyncFragment2.emailInput;
                String email = String.valueOf(appCompatEditText.getText());
                boolean isValidEmail = FormatUtils.isValidEmail(email);
                // An invalid address stops here with an error message and nothing submitted.
                if (!isValidEmail) {
                    Notifier.showError(setupSyncFragment2.getString(R.string.enter_valid_name));
                    return;
                }
                // The default is false, so submission skips the dialog only once the flag has been
                // stored as true.
                if (AppPrefs.prefs.getBoolean("email_subscription_shown", false)) {
                    setupSyncFragment2.submitRequest(email);
                    return;
                }
                // First time: ask about the subscription before submitting.
                AlertDialog.Builder builder = new AlertDialog.Builder(setupSyncFragment2.context);
                AskEmailView askEmailView = new AskEmailView(setupSyncFragment2.context);
                builder.setView(askEmailView);
                // Not cancelable, so back or an outside touch cannot close the dialog.
                builder.setCancelable(false);
                // The email goes to the dismiss listener, because this branch returns without
                // calling submitRequest itself.
                builder.setOnDismissListener(new SubscribeDismissListener(setupSyncFragment2, email));
                AlertDialog dialog = builder.create();
                // The callback is built after create() because it needs the dialog instance.
                askEmailView.setDelegate(new DialogCallback(dialog, 1));
                dialog.show();
                // Written after show(), so later valid clicks take the direct submitRequest path
                // above even if this dialog was never completed.
                AppPrefs.putBoolean("email_subscription_shown", true);
                return;
        }
    }
}
