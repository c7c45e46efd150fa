package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Submits the port when the keyboard's Done action fires.
 */
public final class PortEditorListener implements TextView.OnEditorActionListener {
    public final DialogHost dialog;
    public final PortDialog owner;
    public final EditText portField;

    public PortEditorListener(DialogHost dialog, PortDialog owner, EditText portField) {
        this.dialog = dialog;
        this.owner = owner;
        this.portField = portField;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        PortDialog owner = this.owner;
        wx.l(owner, "this$0");

        EditText portField = this.portField;
        wx.l(portField, "$tvPort");

        // 6 is EditorInfo.IME_ACTION_DONE.
        boolean isDone = actionId == 6;
        if (isDone) {
            DialogHost dialog = this.dialog;
            // The dialog is hidden before the entered text is handled.
            dialog.hide();

            String text = this.portField.getText().toString();
            PortDialog.onPortEntered(owner, text);
        }
        // Returns true only for Done, so other actions keep their default handling.
        return isDone;
    }
}
