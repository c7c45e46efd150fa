/*
 * Receives batches of barcode detections and passes the raw value of the first barcode that has
 * one to the controller's listener, logging each hit. release only logs.
 */
package unnamed;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.ralvovio.syncbase.camera.QRReaderController;

/**
 * Proxies low-level barcode detection to {@link QRReaderController}.
 */
public final class QrDetectorProcessor implements Detector.Processor<Barcode> {

    public final QRReaderController controller;

    public QrDetectorProcessor(QRReaderController controller) {
        this.controller = controller;
    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        // A null batch skips the loop entirely, and the item list is fetched again on every
        // iteration.
        for (int i = 0; detections != null && i < detections.getDetectedItems().size(); i++) {
            Barcode barcode = detections.getDetectedItems().valueAt(i);
            if (barcode != null && barcode.rawValue != null) {
                AppLogger.log("QRReaderController", "Barcode detected");
                if (controller.qrListener != null) {
                    controller.qrListener.invoke(barcode.rawValue);
                }
                // The loop stops at the first barcode with a raw value even when no listener is
                // set, so each batch delivers at most one value.
                break;
            }
        }
    }

    @Override
    public void release() {
        AppLogger.log("QRReaderController", "Barcode detector: release");
    }
}
