package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

/**
 * The button state of an AlertDialog that ClickListener kind 2 reads: the dialog (its buttons come
 * from AlertDialog.getButton), the message each button sends when clicked, and the handler that
 * dismisses the dialog on message 1.
 */
public final class DialogHolder {

    public final AlertDialog dialog;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                ((DialogInterface) message.obj).dismiss();
            }
        }
    };

    public DialogHolder(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Dismisses the holder's dialog; a dialog whose window is already gone is left as it is. */
    public static void dismissSafely(DialogHolder holder) {
        try {
            holder.dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The window was already removed (its activity went away first).
        }
    }
}
