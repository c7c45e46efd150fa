/*
 * Shows an alert dialog on the given host with the title from titleResId and a single OK button
 * wired to listener. The message comes from messageResId, or from a generic error text when that
 * id is 0.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;

import java.util.Locale;

public final class SetDialogTextAction extends EventHandler {
    public final DialogInterface.OnClickListener listener;
    public final int messageResId;
    public final int titleResId;
    public final int keyResId;

    public SetDialogTextAction(int titleResId, int messageResId, int keyResId, DialogInterface.OnClickListener listener) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.keyResId = keyResId;
        this.listener = listener;
    }

    @Override // unnamed.EventHandler
    public final void handle(LogTags hostContext) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(hostContext);
        String string = hostContext.getString(this.titleResId);
        alertDialogBuilder.setTitle(string);
        // A message id of 0 means no message resource; for example, keyResId 42 then shows the
        // error string followed by " : 42", which is the bare number and not a looked-up resource.
        if (this.messageResId != 0) {
            alertDialogBuilder.setMessage(hostContext.getString(this.messageResId));
        } else {
            Locale locale = Locale.US;
            alertDialogBuilder.setMessage(hostContext.getString(R.string.error) + " : " + this.keyResId);
        }
        alertDialogBuilder.setPositiveButton(R.string.ok, this.listener);
        // Back press and outside touch can dismiss the dialog only when no listener is set, so a
        // supplied listener is reached through the OK button.
        alertDialogBuilder.setCancelable(this.listener == null);
        alertDialogBuilder.show();
    }
}
