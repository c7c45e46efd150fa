/*
 * Shows a settings dialog for a proxy's type, host, port and optional credentials. On confirmation
 * it stores the choice in ProxyManager's list and pushes it to the sync service.
 * onCreateDialogView binds the widgets and registers a ProxyDialogListener with SyncManager,
 * handing it this preference and the auth views, and the static accessors let that code reach the
 * widgets. onDialogClosed reads the widgets back, so it depends on onCreateDialogView having run
 * first. The summary is refreshed on every close, confirmed or not, from the selected type.
 */
package com.ralvovio.sync.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.preference.DialogPreference;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.ralvovio.sync.R;

import unnamed.SyncServiceConnection;
import unnamed.SyncManager;
import unnamed.DialogUtils;
import unnamed.ProxySettings;
import unnamed.ProxyManager;
import unnamed.ProxyDialogListener;
import unnamed.Utils;

public class ProxyDialogPreference extends DialogPreference {
    private static final String TAG = Utils.makeLogTag(ProxyDialogPreference.class.getSimpleName());
    private EditText hostEditText;
    private EditText portEditText;
    private Spinner typeSpinner;
    private CheckBox authCheckBox;
    private EditText usernameEditText;
    private EditText passwordEditText;
    private ProgressBar progressBar;
    private View progressLayout;

    /**
     * These static accessors expose the private widgets to code that holds a preference instance.
     * Each returns null until onCreateDialogView has bound the views.
     */
    public static CheckBox getAuthCheckBox(ProxyDialogPreference preference) {
        return preference.authCheckBox;
    }

    public static String getTag() {
        return TAG;
    }

    public static Spinner getTypeSpinner(ProxyDialogPreference preference) {
        return preference.typeSpinner;
    }

    public static EditText getHostEditText(ProxyDialogPreference preference) {
        return preference.hostEditText;
    }

    public static EditText getPortEditText(ProxyDialogPreference preference) {
        return preference.portEditText;
    }

    public static EditText getUsernameEditText(ProxyDialogPreference preference) {
        return preference.usernameEditText;
    }

    public static EditText getPasswordEditText(ProxyDialogPreference preference) {
        return preference.passwordEditText;
    }

    public static ProgressBar getProgressBar(ProxyDialogPreference preference) {
        return preference.progressBar;
    }

    public static View getProgressLayout(ProxyDialogPreference preference) {
        return preference.progressLayout;
    }

    public ProxyDialogPreference(Context context, AttributeSet attrs) {
        // Wraps the context in the alternate dialog theme unless the native dialog theme is in
        // use.
        super(Utils.useNativeDialogTheme() ? context : new ContextThemeWrapper(context,
                R.style.alternate_theme_dialog), attrs);
        setDialogLayoutResource(R.layout.preference_dialog_proxy_custom);
    }

    @Override
    protected View onCreateDialogView() {
        View view = super.onCreateDialogView();
        // Widens the dialog to the shared minimum width before the views are bound.
        view.setMinimumWidth(DialogUtils.getDialogMinWidth());

        hostEditText = (EditText) view.findViewById(R.id.hostEditText);
        portEditText = (EditText) view.findViewById(R.id.portEditText);
        typeSpinner = (Spinner) view.findViewById(R.id.typeSpinner);
        usernameEditText = (EditText) view.findViewById(R.id.usernameEditText);
        passwordEditText = (EditText) view.findViewById(R.id.passwordEditText);
        View authLayout = view.findViewById(R.id.authLayout);
        View authCheckBoxLabel = view.findViewById(R.id.authCheckBoxLabel);
        authCheckBox = (CheckBox) view.findViewById(R.id.authCheckBox);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressLayout = view.findViewById(R.id.progressLayout);
        // The progress area starts hidden on each new dialog view.
        progressLayout.setVisibility(View.GONE);

        // A new listener is registered every time the dialog view is created.
        SyncManager.getInstance().addListener(new ProxyDialogListener(this, authLayout, authCheckBoxLabel));

        return view;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            int type = typeSpinner.getSelectedItemPosition();
            String host = hostEditText.getText().toString();
            // An empty or non-numeric port field is read as port 0.
            int port = 0;
            try {
                // Surrounding spaces are trimmed, so " 8080 " gives 8080, while "80a" falls
                // through to the catch.
                port = Integer.valueOf(portEditText.getText().toString().trim());
            } catch (NumberFormatException e) {
                port = 0;
            }
            boolean authRequired = authCheckBox.isChecked();
            String username = usernameEditText.getText().toString();
            String password = passwordEditText.getText().toString();

            ProxySettings proxySettings = new ProxySettings(type, host, port, authRequired, username, password);

            ProxyManager proxyGroup = ProxyManager.getInstance();
            // Removes only the first stored entry whose id matches, so saving again replaces that
            // entry instead of adding a duplicate.
            for (int i = 0; i < proxyGroup.proxies.size(); ++i) {
                if (((ProxySettings) proxyGroup.proxies.get(i)).id == proxySettings.id) {
                    proxyGroup.proxies.remove(i);
                    break;
                }
            }

            // Type 0 means no proxy: nothing is stored and the default settings are sent
            if (proxySettings.type != 0) {
                proxyGroup.proxies.add(proxySettings);
            } else {
                proxySettings = null;
            }

            SyncManager syncManager = SyncManager.getInstance();
            if (proxySettings == null) {
                // Sending NONE gives the service an explicit no-proxy setting instead of null
                // fields.
                proxySettings = ProxySettings.NONE;
            }

            // Without a service connection, the settings are kept only in ProxyManager.
            if (syncManager.serviceConnection != null) {
                SyncServiceConnection connection = syncManager.serviceConnection;
                if (connection.handler == null) {
                    String.format("%s Handler is null", "[setProxy]");
                }
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", proxySettings.type);
                    bundle.putString("proxy", proxySettings.host);
                    bundle.putInt("port", proxySettings.port);
                    bundle.putBoolean("auth", proxySettings.auth);
                    bundle.putString("username", proxySettings.username);
                    bundle.putString("password", proxySettings.password);
                    // Message code 24 carries the proxy bundle, and replyTo routes any reply to
                    // the connection's own handler.
                    Message message = Message.obtain(null, 24, 0, 0);
                    message.setData(bundle);
                    message.replyTo = new Messenger(connection.handler);
                    // If the service is not connected, the message is not sent.
                    if (connection.isConnected()) {
                        String.format("%s - sending message", "[setProxy]");
                        connection.serviceMessenger.send(message);
                    } else {
                        String.format("%s - isConnected = false", "[setProxy]");
                    }
                } catch (RemoteException e) {
                    String.format("%s - RemoteException", "[setProxy]");
                }
            }
        }

        // The summary uses the spinner position, not the stored settings, so a cancelled dialog
        // still shows the summary for whatever type is selected.
        String summary = (typeSpinner.getSelectedItemPosition() != 0) ? getContext().getString(R.string.proxy_customMessage)
                : getContext().getString(R.string.proxy_disabledMessage);

        Spannable summarySpannable = new SpannableString(summary);
        // The grey colour covers the whole summary text.
        summarySpannable.setSpan(new ForegroundColorSpan(Color.GRAY), 0, summarySpannable.length(), 0);
        setSummary(summarySpannable);

        super.onDialogClosed(positiveResult);
    }
}
