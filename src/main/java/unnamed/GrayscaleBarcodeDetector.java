package unnamed;

import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

import java.nio.ByteBuffer;

/**
 * Decodes one code from a frame's grayscale bytes. At most one barcode is reported, always under
 * key 0.
 */
public final class GrayscaleBarcodeDetector extends Detector {
    public final Dispatcher decoder = new Dispatcher(9);
    public final SparseArray barcodes = new SparseArray(1);

    @Override
    public final SparseArray detect(Frame frame) {
        // The same SparseArray is cleared and returned on every call. A result kept from an
        // earlier call changes on the next one.
        SparseArray sparseArray = this.barcodes;
        ByteBuffer data = frame.getGrayscaleImageData();
        try {
            sparseArray.clear();
            Frame.Metadata imageMeta = frame.getMetadata();
            // data.array() needs an array-backed buffer. Otherwise it throws, and the catch below
            // returns an empty result.
            GrayscaleSource image = new GrayscaleSource(data.array(), imageMeta.getWidth(),
                    imageMeta.getHeight(), imageMeta.getWidth(), imageMeta.getHeight());
            Analytics binaryIn = new Analytics(image);
            TaskRunner binaryMap = new TaskRunner(binaryIn, 9);
            NetworkTypeReporter result = this.decoder.decode(binaryMap);
            // Only results whose format is 12 are reported. Any other format returns the empty
            // array.
            if (result.format == 12) {
                Point[] cornerPoints = new Point[4];
                FloatPoint[] cornerPointSource = (FloatPoint[]) result.corners;
                // Only the first four corners are copied, and each is truncated toward zero.
                // Example: 12.9 becomes 12.
                for (int counter = 0; counter < 4; counter++) {
                    FloatPoint point = cornerPointSource[counter];
                    cornerPoints[counter] = new Point((int) point.x, (int) point.y);
                }
                sparseArray.append(0, new Barcode(0, (String) result.text, null, 0, cornerPoints, null, null, null, null, null, null, null, null, null));
                return sparseArray;
            } else {
                return sparseArray;
            }
        } catch (Exception e) {
            // Any exception during decoding yields an empty result instead of propagating.
            return sparseArray;
        }
    }


    @Override
    public final boolean isOperational() {
        return true;
    }
}
