/*
 * Dialog button listener whose action is chosen by mode. Mode 0 leads the user to permission
 * handling, and any other mode applies a port typed into a dialog. target and extra carry the
 * objects each mode needs and are cast only on click, so a wrong pairing fails there with a
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class ClickAction implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int mode;

    public ClickAction(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            // Mode 0 expects target to be an Activity and, below API 29, extra to be a
            // ChangeListener that receives the location permission result.
            case 0: {
                Activity activity = (Activity) this.target;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // On API 29 and later it opens the app's details settings screen, addressed as
                // package: plus the package name, instead of requesting in-app; a failure to start
                // it is ignored.
                if (Build.VERSION.SDK_INT >= 29) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + FormatUtils.appContext().packageName));
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    PermissionManager.getInstance().requestPermission(PermissionType.LOCATION, (ChangeListener) this.extra);
                }
                break;
            }
            // Any non-zero mode expects target to be a PortDialog and extra the EditText with the
            // port text, passed on as a raw string.
            default: {
                PortDialog dialog2 = (PortDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                EditText editText = (EditText) this.extra;
                Intrinsics.checkNotNullParameter(editText, "$tvPort");
                PortDialog.setListeningPortFromInput(dialog2, editText.getText().toString());
                break;
            }
        }
    }
}
