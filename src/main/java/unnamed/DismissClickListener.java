/*
 * Click handler for dialog buttons. Action 0 only dismisses the dialog. Any other action first
 * calls ActionController.perform(2) if the dialog's check box is checked, then dismisses.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final int action;
  public final MediaRouter dialog;

  public DismissClickListener(MediaRouter dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        this.dialog.dismiss();
        break;

      default:
        MediaRouter d = this.dialog;
        if (d.checkBox.isChecked()) {
          d.controller.getClass();
          ActionController.perform(2);
        }
        this.dialog.dismiss();
        break;
    }
  }
}
