package unnamed;

import com.ralvovio.synccore.CoreUtils;

/**
 * Both modes behave the same way: a submitted email is sent and the dialog closes, and cancelling
 * just closes it.
 */
public final class DialogCallback implements EmailDialogListener {
  public final int mode;
  public final DialogHost dialog;

  public DialogCallback(DialogHost dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  @Override
  public final void onEmailEntered(String email) {
    switch (this.mode) {
      case 0:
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
  public final void onCancel() {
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
