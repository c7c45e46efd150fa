package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/** The listening port dialog's OK (kind 1): the typed port goes to the network screen. */
public final class PortConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PortDialog owner;
    public final EditText portField;

    public PortConfirmListener(int kind, PortDialog owner, EditText portField) {
        this.kind = kind;
        this.owner = owner;
        this.portField = portField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PortDialog.setListeningPortFromInput(owner, portField.getText().toString());
    }
}
