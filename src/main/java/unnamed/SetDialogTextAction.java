package unnamed;

import android.content.DialogInterface;

import java.util.Locale;

public final class SetDialogTextAction extends DialogAction {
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

    @Override // unnamed.DialogAction
    public final void handle(HostContext hostContext) {
        DialogBuilder alertDialogBuilder = new AlertDialogBuilder(hostContext);
        String string = hostContext.getString(this.titleResId);
        AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
        alertParams.title = string;
        // With no message resource, the message is a fixed string followed by the numeric value of
        // keyResId.
        if (this.messageResId != 0) {
            alertParams.message = hostContext.getString(this.messageResId);
        } else {
            Locale locale = Locale.US;
            alertParams.message = hostContext.getString(2131886403) + " : " + this.keyResId;
        }
        alertDialogBuilder.setPositiveButton(2131886827, this.listener);
        // The dialog is cancelable only when there is no listener, so with a listener it closes
        // only through the positive button.
        alertParams.cancelable = this.listener == null;
        alertDialogBuilder.show();
    }
}
