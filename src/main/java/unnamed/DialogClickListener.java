/*
 * Handles a dialog click by kind: 0 copies a peer's fingerprint to the clipboard, 1 closes a
 * FileQuery, and any other kind opens the app's system details settings from a WizardFragment's
 * activity. The clicked index is never read.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final BaseFragment owner;

  public DialogClickListener(BaseFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  switch (this.kind) {
    case 0:
      // The owner is cast to the type its kind expects, so a wrong pairing throws
      // ClassCastException on click.
      final PeerFragment finalD0 = (PeerFragment) this.owner;
      String label = finalD0.getString(R.string.fingerprint);
      FormatUtils.copyToClipboard(label, finalD0.peer.userIdentityEntry.fingerprint);
      break;
    case 1:
      final FileQuery finalD1 = (FileQuery) this.owner;
      finalD1.close();
      break;
    default:
      final WizardFragment finalD2 = (WizardFragment) this.owner;
      Activity fInstance = finalD2.activity;
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      // The package: URI made from the app's own package name selects which app's details page
      // opens.
      intent.setData(Uri.parse("package:" + FormatUtils.packageInfo().packageName));
      try {
        fInstance.startActivity(intent);
      } catch (Exception e) {
        // Intentionally ignored
      }
      break;
    }
  }
}
