package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Static actions the screens share (the first commit calls them all through this name).
 */
public final class ActionBarImpl {
    private ActionBarImpl() {
    }

    /** The QR code of content as a width x height module matrix. */
    public static BitMatrix encode(int width, int height, String content) throws WriterException {
        return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
    }
}
