/*
 * Wraps one PortDialog action as a no-argument function whose branch is fixed by kind at
 * construction, and returns Unit.INSTANCE from every branch. Kind 0 deals with location access,
 * kind 1 refreshes the dialog, and kind 2 prompts for a new listening port. Every call reads the
 * dialog's current fields rather than copies of them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.utils.LocationHelper;
import com.ralvovio.synccore.CoreUtils;

/**
 * Runs one of four port dialog actions picked by kind; kinds beyond 2 open the proxy settings screen.
 */
public final class ActionRunner extends Lambda<Object> implements NoArgFunction {
    public final int kind;
    public final PortDialog host;

    public ActionRunner(PortDialog portDialog, int kind) {
        super(0);
        this.kind = kind;
        this.host = portDialog;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PortDialog portDialog = this.host;
        int i = this.kind;
        if (i == 0) {
            // Permission is requested first, and location services are checked only once
            // permission is granted, so one call does at most one of the two steps.
            if (!portDialog.locationGranted) {
                PermissionManager permissionManager = PermissionManager.getInstance();
                permissionManager.requestPermission(PermissionType.LOCATION, new PermissionCallback(portDialog, 0));
            } else if (!LocationHelper.enabled) {
                // A failure to start the system location settings screen, such as no activity
                // handling the intent, is swallowed so the action still returns normally.
                try {
                    portDialog.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                } catch (Throwable e) {
                    // ignored
                }
            }
            return unit;
        } else if (i == 1) {
            portDialog.refreshUi();
            return unit;
        } else if (i != 2) {
            portDialog.activity.addFragmentToContainer(new SettingsHolderBase(), null, portDialog.containerType);
            return unit;
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(portDialog.activity);
            alertDialogBuilder.setTitle(R.string.listening_port);
            EditText editText = new EditText(new ContextThemeWrapper(alertDialogBuilder.getContext(), R.style.Light));
            // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the keyboard offers digits.
            editText.setInputType(2);
            editText.setHint(R.string.port);
            // The field is prefilled with the current listening port, and select-all-on-focus lets
            // typing replace it.
            editText.setText(Integer.toString(CoreUtils.INSTANCE.getListeningPort()));
            editText.setSelectAllOnFocus(true);
            float horizontal = 20;
            int left = Formatters.dpToPx(horizontal);
            float vertical = 16;
            // The padding is 20dp left and right and 16dp top and bottom, converted to pixels.
            alertDialogBuilder.setView(editText, left, Formatters.dpToPx(vertical), Formatters.dpToPx(horizontal), Formatters.dpToPx(vertical));
            alertDialogBuilder.setPositiveButton(R.string.ok, new PortConfirmListener(1, portDialog, editText));
            alertDialogBuilder.setNegativeButton(R.string.cancel, null);
            // show() both builds and displays the dialog, and the editor listener needs the
            // returned instance, so that listener can only be attached after this call.
            AlertDialog create = alertDialogBuilder.show();
            editText.setOnEditorActionListener(new PortEditorListener(create, portDialog, editText));
            return unit;
        }
    }
}
