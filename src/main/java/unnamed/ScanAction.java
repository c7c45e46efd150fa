package unnamed;

import android.widget.Toast;

import com.ralvovio.syncbase.R;

/**
 * Work the QR scanner screen posts to its view; kind picks it. Kind 2: the code just read is not
 * a folder link (the wizard's scanner has already cleared scanResult, so scanning goes on): say so.
 */
public final class ScanAction implements Runnable {
    public final FileQuery scanner;
    public final int kind;

    public ScanAction(FileQuery scanner, int kind) {
        this.scanner = scanner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2 && scanner.context != null) {
            Toast.makeText(scanner.context, R.string.invalid_qr_core, Toast.LENGTH_SHORT).show();
        }
    }
}
