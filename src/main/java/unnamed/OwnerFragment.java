package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.FolderAdvancedSettings;

/**
 * Gets the taps on the predefined-hosts list of a FolderAdvancedFragment. Row 0 ("Add new
 * host...") asks for a host and a port and adds them to the folder's settings; the remove icon of
 * the other rows is ClickListener kind 8.
 */
public final class OwnerFragment implements AdapterListener {

    public final FolderAdvancedFragment host;

    public OwnerFragment(FolderAdvancedFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(int position) {
        if (position != 0 || host.folder == null) {
            return;
        }
        LinearLayout fields = new LinearLayout(host.activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        int padding = FormatUtils.dp(20);
        fields.setPadding(padding, 0, padding, 0);
        EditText hostInput = new EditText(host.activity);
        hostInput.setSingleLine(true);
        fields.addView(hostInput);
        EditText portInput = new EditText(host.activity);
        portInput.setSingleLine(true);
        portInput.setHint(R.string.port);
        portInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        fields.addView(portInput);
        new AlertDialog.Builder(host.activity)
                .setTitle(R.string.add_new_host)
                .setView(fields)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    FolderAdvancedSettings settings = host.folder.getSettings();
                    // addHost refuses an empty host or a port outside 0..65535.
                    if (settings.addHost(hostInput.getText().toString().trim(), portInput.getText().toString().trim())) {
                        FolderSettingsStore.saveSettings((FolderRepository) FolderRepository.instance.get(), host.folderId, settings);
                        host.refreshSettings();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
