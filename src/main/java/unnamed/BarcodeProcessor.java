/*
 * Receives barcode detections from a vision Detector and hands at most one valid code to the
 * scanner screen. It skips each barcode without a raw value or whose value StringUtils.validate
 * rejects by throwing. The shared ScanActivity.scanEnabled flag works as a one-shot gate. The
 * first accepted code clears the flag and posts a BarcodeScanTask to the UI thread, and later
 * codes are ignored until something sets the flag again.
 */
package unnamed;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeProcessor implements Detector.Processor<Barcode>
{
    private static final String TAG = "barcode";
    public final ScanActivity scanner;

    public BarcodeProcessor (ScanActivity scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void release()
    {
        Logger.log(TAG, "[release]");
    }

    @Override
    public final void receiveDetections(Detector.Detections<Barcode> detections)
    {
        // A null detections object ends the loop before it starts, so nothing is logged or posted.
        for (int i = 0; detections != null && i < detections.getDetectedItems().size(); ++i) {
            Barcode barcode = (Barcode) detections.getDetectedItems().valueAt(i);
            String secret = barcode.rawValue;
            if (secret == null) {
                continue;
            }
            Logger.log(BarcodeProcessor.TAG, "[detected]");
            secret = barcode.rawValue;

            ScanActivity scanner = this.scanner;
            try {
                StringUtils.validate(secret);
            } catch (Exception e) {
                continue;
            }
            // Checking and clearing scanEnabled here stops a second code in the same or a later
            // batch from posting another BarcodeScanTask.
            if (scanner.scanEnabled) {
                scanner.scanEnabled = false;
                scanner.activity.runOnUiThread(new BarcodeScanTask(this, barcode));
            }
        }
    }
}
