/*
 * Acts as the email dialog's delegate: submit sends the given address through CoreUtils and closes
 * the dialog, while cancel only closes it, the same for every mode.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.synccore.CoreUtils;

public final class DialogCallback implements EmailDelegate {
  public final int mode;
  public final AlertDialog dialog;

  public DialogCallback(AlertDialog dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  @Override
  public final void submit(String email) {
    switch (this.mode) {
      case 0:
        // Sends before dismissing, so the dialog is still open while sendEmail runs.
        CoreUtils.INSTANCE.sendEmail(email);
        this.dialog.dismiss();
        break;
      default:
        CoreUtils.INSTANCE.sendEmail(email);
        this.dialog.dismiss();
        break;
    }
  }

  @Override
  public final void cancel() {
    switch (this.mode) {
      case 0:
        this.dialog.dismiss();
        break;
      default:
        this.dialog.dismiss();
        break;
    }
  }
}
