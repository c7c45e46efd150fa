/*
 * Turns one scanned barcode's raw text into a result for the scanning screen, then closes its scan
 * dialog. Share links on either of two fixed hosts go back whole under "link", and text matching
 * the btsync or rslsync scheme is split up by ParsedLink. Results always go out with code -1, and
 * the dialog is dismissed even when the text matched neither form.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.regex.Pattern;

public final class BarcodeScanTask implements Runnable {
  public final BarcodeProcessor host;

  public BarcodeScanTask(BarcodeProcessor host, Barcode barcode) {
    this.host = host;
    this.barcode = barcode;
  }

  public final Barcode barcode;

  @Override // java.lang.Runnable
  public final void run() {
    BarcodeProcessor host = this.host;
    ScanActivity scanner = host.scanner;
    String rawValue = barcode.rawValue;
    scanner.getClass();
    ParsedLink parsed = ParsedLink.parse(rawValue);
    Logger.debug(ScanActivity.TAG, "scan link: " + parsed);

    boolean isLink = rawValue.startsWith("https://share.alpha.example/") || rawValue.startsWith("https://share.beta.example/");
    if (isLink) {
      Bundle data = new Bundle();
      data.putString("link", rawValue);
      scanner.finishWithResult(-1, data);
    } else if (Pattern.matches("(btsync|rslsync)://.*", rawValue)) {
      // Type 1 is returned unchanged as a master link; any other type first stores the secret and
      // device name on the scanner and then returns them with the folder name.
      if (parsed.type == 1) {
        Bundle data = new Bundle();
        data.putString("link_to_master", rawValue);
        scanner.finishWithResult(-1, data);
      } else {
        scanner.secret = parsed.secret;
        scanner.deviceName = parsed.deviceName;
        Bundle data = new Bundle();
        data.putString("secret", scanner.secret);
        data.putString("device_name", scanner.deviceName);
        data.putString("folder_name", parsed.folderName);
        scanner.finishWithResult(-1, data);
      }
    }
    host.scanner.scanDialog.dismiss();
  }
}
