package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.ralvovio.syncbase.R;

/**
 * The rows of a ProxyDetailsFragment: kind 0 picks the proxy type from proxy_list, kind 1 saves the
 * entry and closes the screen with it as the result (PortDialog stores it).
 */
public final class RowClickListener implements View.OnClickListener {
    public final ProxyDetailsFragment fragment;
    public final int kind;

    public RowClickListener(ProxyDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProxyDetailsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
                builder.setTitle(R.string.type);
                builder.setItems(fragment.context.getResources().getStringArray(R.array.proxy_list),
                        new DialogActionListener(new ProxyTypeAction(fragment), 18));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                return;
            }
            default: {
                if (!fragment.isInputValid()) {
                    return;
                }
                MediaEntry settings = fragment.settings;
                settings.uri = ((AppCompatEditText) fragment.serverField.inputView).getText().toString().trim();
                settings.duration = Integer.parseInt(((AppCompatEditText) fragment.portField.inputView).getText().toString());
                settings.label = ((AppCompatEditText) fragment.usernameField.inputView).getText().toString();
                settings.source = ((AppCompatEditText) fragment.passwordField.inputView).getText().toString();
                settings.visible = fragment.enableField.toggle.isChecked();
                FormatUtils.hideKeyboard(fragment.context);
                fragment.setResult(-1, ProxyDetailsFragment.createArguments(settings));
                return;
            }
        }
    }
}
