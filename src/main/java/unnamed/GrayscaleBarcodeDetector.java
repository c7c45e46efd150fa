/*
 * Adapts ZXing's QR reader to the Play Services vision Detector interface. detect treats a frame's
 * grayscale bytes as a luminance image of the full frame size, binarizes it and decodes it. A QR
 * result becomes a single Barcode at key 0 holding the text and up to four corner points. The same
 * SparseArray is cleared and returned on every call, so callers see at most one barcode and should
 * not keep it across calls.
 */
package unnamed;

import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;

public final class GrayscaleBarcodeDetector extends Detector {
    public final QRCodeReader decoder = new QRCodeReader();
    /**
     * The one result container returned from every detect call, with capacity for a single entry.
     */
    public final SparseArray barcodes = new SparseArray(1);

    @Override
    public final SparseArray detect(Frame frame) {
        SparseArray sparseArray = this.barcodes;
        ByteBuffer data = frame.getGrayscaleImageData();
        try {
            sparseArray.clear();
            Frame.Metadata imageMeta = frame.getMetadata();
            // data.array() needs a writable heap buffer with a backing array. Otherwise it throws,
            // and the catch below returns the empty array.
            PlanarYUVLuminanceSource image = new PlanarYUVLuminanceSource(data.array(), imageMeta.getWidth(),
                    imageMeta.getHeight(), 0, 0, imageMeta.getWidth(), imageMeta.getHeight(), false);
            HybridBinarizer binaryIn = new HybridBinarizer(image);
            BinaryBitmap binaryMap = new BinaryBitmap(binaryIn);
            Result result = this.decoder.decode(binaryMap);
            // Only QR results are reported. Any other format returns the empty array.
            if (result.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
                ResultPoint[] cornerPointSource = result.getResultPoints();
                // Caps the point count at four. Example: a result with three finder points yields
                // three Points, and one with five yields four.
                Point[] cornerPoints = new Point[Math.min(4, cornerPointSource.length)];
                for (int counter = 0; counter < cornerPoints.length; counter++) {
                    ResultPoint point = cornerPointSource[counter];
                    // The casts truncate the float coordinates toward zero.
                    cornerPoints[counter] = new Point((int) point.getX(), (int) point.getY());
                }
                sparseArray.append(0, new Barcode(0, result.getText(), null, 0, cornerPoints, null, null, null, null, null, null, null, null, null, null));
                return sparseArray;
            } else {
                return sparseArray;
            }
        } catch (Exception e) {
            // Any failure lands here and returns the array already cleared at the start, including
            // ZXing's exception when no code is found.
            return sparseArray;
        }
    }


    @Override
    public final boolean isOperational() {
        return true;
    }
}
