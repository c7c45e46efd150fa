/*
 * An editor-action listener for a port text field. When the keyboard reports the done action, it
 * hides the alert dialog and passes the field's text to PortDialog.setListeningPortFromInput on
 * the owner.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PortEditorListener implements TextView.OnEditorActionListener {
    public final AlertDialog dialog;
    public final PortDialog owner;
    public final EditText portField;

    public PortEditorListener(AlertDialog dialog, PortDialog owner, EditText portField) {
        this.dialog = dialog;
        this.owner = owner;
        this.portField = portField;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        PortDialog owner = this.owner;
        // Kotlin null checks on the captured owner and field; a null fails here and the error
        // names the parameter.
        Intrinsics.checkNotNullParameter(owner, "this$0");

        EditText portField = this.portField;
        Intrinsics.checkNotNullParameter(portField, "$tvPort");

        // 6 is EditorInfo.IME_ACTION_DONE. Returning true only for that action marks the event as
        // consumed, and other actions fall through to default handling.
        boolean isDone = actionId == 6;
        if (isDone) {
            AlertDialog dialog = this.dialog;
            dialog.hide();

            String text = this.portField.getText().toString();
            PortDialog.setListeningPortFromInput(owner, text);
        }
        return isDone;
    }
}
