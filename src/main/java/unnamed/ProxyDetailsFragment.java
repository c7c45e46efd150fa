/*
 * Builds in code a form for one proxy entry: a type selector, server, port, username and password
 * inputs, an enable switch and a save row. setup reads the argument Bundle into a MediaEntry kept
 * in settings. createContentView then builds the views and calls populateViews to copy that entry
 * into them, so setup must run before the view is created. The server and port inputs share one
 * text watcher, and isInputValid decides whether the save row is shown.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncSwitch;

/**
 * Screen for editing one proxy entry. Fields arrive through the arguments Bundle built by
 * createArguments.
 */
public final class ProxyDetailsFragment extends BaseFragment {
    public static final String TAG = CoroutineUtils.tag("ProxyDetailsFragment");
    public LinearLayout contentLayout;
    public SwitchRow enableField;
    public InputRow passwordField;
    public InputRow portField;
    public FrameLayout rootLayout;
    public TextRow saveButton;
    /**
     * Entry being edited; it is assigned in setup and read by populateViews, so it is null until
     * setup runs.
     */
    public MediaEntry settings;
    public InputRow serverField;
    public NestedScrollView scrollView;
    public InputRow usernameField;
    public TextRow typeButton;

    /**
     * Packs the entry under the keys setup reads back. MediaEntry fields are reused: uri holds the
     * server, duration the port, label the username, source the password, visible the enabled
     * flag, and id and name the network id and SSID.
     */
    public static Bundle createArguments(MediaEntry proxySettings) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", proxySettings.type);
        bundle.putString("key_server", proxySettings.uri);
        bundle.putInt("key_port", proxySettings.duration);
        bundle.putString("key_username", proxySettings.label);
        bundle.putString("key_password", proxySettings.source);
        bundle.putBoolean("key_enabled", proxySettings.visible);
        bundle.putInt("key_network_id", proxySettings.id);
        bundle.putString("key_network_ssid", proxySettings.name);
        return bundle;
    }

    // Valid when the port is within 1..65535 and a server is given.
    public final boolean isInputValid() {
        // Any parse failure, such as an empty or non-numeric port, lands in the empty catch and
        // leaves valid false.
        boolean valid = false;
        try {
            int port = Integer.parseInt(((AppCompatEditText) this.portField.inputView).getText().toString());
            // Example: port text 8080 with server text "host" passes; 0, 65536 or a blank server
            // fail.
            if (port > 0 && port <= 65535 && !FormatUtils.isBlank(((AppCompatEditText) this.serverField.inputView).getText().toString())) {
                valid = true;
            }
        } catch (Exception unused) {
        }
        return valid;
    }

    public final void populateViews() {
        // settings.type indexes the proxy_list string array, so it must be a valid index into that
        // array or this line throws.
        this.typeButton.summary.setText(this.context.getResources().getStringArray(R.array.proxy_list)[this.settings.type]);
        ((AppCompatEditText) this.serverField.inputView).setText(this.settings.uri);
        ((AppCompatEditText) this.portField.inputView).setText(Integer.toString(this.settings.duration));
        ((AppCompatEditText) this.usernameField.inputView).setText(this.settings.label);
        ((AppCompatEditText) this.passwordField.inputView).setText(this.settings.source);
        this.enableField.toggle.setChecked(this.settings.visible, false);
        // Type 0 hides the server, port, credential and enable rows; any other type shows them.
        // The type row stays visible either way.
        boolean showFields = this.settings.type != 0;
        ViewHelpers.setVisible(this.serverField.rowLayout, showFields);
        ViewHelpers.setVisible(this.portField.rowLayout, showFields);
        ViewHelpers.setVisible(this.usernameField.rowLayout, showFields);
        ViewHelpers.setVisible(this.passwordField.rowLayout, showFields);
        ViewHelpers.setVisible((FrameLayout) this.enableField.root, showFields);
        // Save visibility follows isInputValid regardless of type, so a type-0 entry with a stored
        // server and a valid port still shows the save row.
        ViewHelpers.setVisible(this.saveButton.root, isInputValid());
    }

    @Override // unnamed.BaseFragment
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The frame fills the screen and holds a scroll view, which holds one vertical list of
        // rows.
        this.rootLayout = new FrameLayout(this.context);
        this.rootLayout.setBackgroundColor(-328966);
        this.scrollView = new NestedScrollView(this.context);
        this.rootLayout.addView(this.scrollView, LayoutParamsFactory.matchParams(-1, -1));
        this.contentLayout = new LinearLayout(this.context);
        // 1 is LinearLayout.VERTICAL, so rows stack top to bottom in the order they are added
        // below.
        this.contentLayout.setOrientation(1);
        // -2 is the Android WRAP_CONTENT value.
        this.scrollView.addView(this.contentLayout, LayoutParamsFactory.heightParams(-2));
        this.typeButton = RowFactory.createActionRow(this.context, R.string.type, 0, true, false);
        this.serverField = RowFactory.createInputRow(this.context, R.string.server);
        this.portField = RowFactory.createInputRow(this.context, R.string.port);
        this.usernameField = RowFactory.createInputRow(this.context, R.string.username);
        this.passwordField = RowFactory.createInputRow(this.context, R.string.password);
        this.enableField = RowFactory.createSwitchRow(R.string.enable, this.context, true);
        this.saveButton = RowFactory.createTextRow(this.context, R.string.save);
        ((AppCompatEditText) this.serverField.inputView).setTextSize(1, 16.0f);
        ((AppCompatEditText) this.portField.inputView).setTextSize(1, 16.0f);
        ((AppCompatEditText) this.usernameField.inputView).setTextSize(1, 16.0f);
        ((AppCompatEditText) this.passwordField.inputView).setTextSize(1, 16.0f);
        this.saveButton.summary.setTextColor(ColorRes.ACCENT);
        ((AppCompatEditText) this.portField.inputView).setInputType(2);
        this.contentLayout.addView(this.typeButton.root, LayoutParamsFactory.marginParams(-1, -2, 0, 24, 0, 0));
        this.contentLayout.addView(this.serverField.rowLayout, LayoutParamsFactory.sizedParams(-1, -2));
        this.contentLayout.addView(this.portField.rowLayout, LayoutParamsFactory.sizedParams(-1, -2));
        this.contentLayout.addView(this.usernameField.rowLayout, LayoutParamsFactory.sizedParams(-1, -2));
        this.contentLayout.addView(this.passwordField.rowLayout, LayoutParamsFactory.sizedParams(-1, -2));
        this.contentLayout.addView((FrameLayout) this.enableField.root, LayoutParamsFactory.sizedParams(-1, -2));
        this.contentLayout.addView(this.saveButton.root, LayoutParamsFactory.marginParams(-1, -2, 0, 24, 0, 0));
        // Both rows use the same listener class, told apart by the integer 0 or 1.
        this.typeButton.root.setOnClickListener(new RowClickListener(this, 0));
        this.saveButton.root.setOnClickListener(new RowClickListener(this, 1));
        // One watcher instance serves the server and port inputs, the two that isInputValid reads;
        // username and password edits attach no watcher.
        TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter(this, 1);
        AppCompatEditText serverInput = (AppCompatEditText) this.serverField.inputView;
        AppCompatEditText portInput = (AppCompatEditText) this.portField.inputView;
        serverInput.addTextChangedListener(textWatcherAdapter);
        portInput.addTextChangedListener(textWatcherAdapter);
        ((AppCompatEditText) this.serverField.inputView).setSelectAllOnFocus(true);
        ((AppCompatEditText) this.portField.inputView).setSelectAllOnFocus(true);
        ((AppCompatEditText) this.usernameField.inputView).setSelectAllOnFocus(true);
        ((AppCompatEditText) this.passwordField.inputView).setSelectAllOnFocus(true);
        // Runs last, after every row exists, because it writes to each of them; settings must
        // already be assigned by setup.
        populateViews();
        return this.rootLayout;
    }

    public final boolean canGoBack() {
        return false;
    }

    @Override // unnamed.BaseFragment
    public final String getName() {
        return TAG;
    }

    @Override // unnamed.BaseFragment
    public final int getTitleRes() {
        return R.string.proxy;
    }

    @Override // unnamed.BaseFragment
    public final boolean setup(FragmentHostActivity fragmentHostActivity) {
        super.setup(fragmentHostActivity);
        // Each key falls back to a default when absent: type 0, empty strings, port 0, enabled
        // true, network id -1 and a null SSID.
        int type = this.arguments.getInt("key_type", 0);
        String server = this.arguments.getString("key_server", "");
        int port = this.arguments.getInt("key_port", 0);
        String username = this.arguments.getString("key_username", "");
        String password = this.arguments.getString("key_password", "");
        boolean enabled = this.arguments.getBoolean("key_enabled", true);
        // Id and SSID travel together as one Pair into the entry.
        Pair network = Pair.create(Integer.valueOf(this.arguments.getInt("key_network_id", -1)), this.arguments.getString("key_network_ssid", null));
        // This boolean is true only when both username and password are non-blank. Example:
        // username "a" with an empty password gives false.
        MediaEntry proxySettings = new MediaEntry(type, network, server, port, (FormatUtils.isBlank(username) || FormatUtils.isBlank(password)) ? false : true, username, password);
        this.settings = proxySettings;
        // visible is set from key_enabled after construction, the same field createArguments read
        // it from.
        proxySettings.visible = enabled;
        return true;
    }

    @Override // unnamed.BaseFragment
    public final void onPause() {
        // The keyboard is hidden before the base class pause runs.
        FormatUtils.hideKeyboard(this.context);
        super.onPause();
    }
}
