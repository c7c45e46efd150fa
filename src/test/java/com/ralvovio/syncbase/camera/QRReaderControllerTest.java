package com.ralvovio.syncbase.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHolder;
import unnamed.GrayscaleBarcodeDetector;
import unnamed.QrDetectorProcessor;

/** There is no camera here: a QR code made by zxing goes to the scanner's detector as a frame. */
@RunWith(RobolectricTestRunner.class)
public class QRReaderControllerTest {
    static Frame qrFrame(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                pixels[y * 300 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888);
        return new Frame.Builder().setBitmap(bitmap).build();
    }

    @Test
    public void scannedLinkReachesTheQrListener() throws Exception {
        // what BaseApplication.onCreate sets (the application class is not in the build yet)
        new AppHolder(RuntimeEnvironment.getApplication());
        QRReaderController reader = new QRReaderController(RuntimeEnvironment.getApplication());
        assertNotNull(reader.cameraSource);
        assertTrue(reader.preview.getParent() == reader);
        List<Object> read = new ArrayList<>();
        reader.setQrListener(text -> read.add(text));

        GrayscaleBarcodeDetector detector = new GrayscaleBarcodeDetector();
        detector.setProcessor(new QrDetectorProcessor(reader));
        String link = "https://link.share.example/#f=Docs&sz=0&t=2&s=ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        detector.receiveFrame(qrFrame(link));
        detector.receiveFrame(new Frame.Builder().setBitmap(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)).build());

        assertEquals(List.of(link), read);
    }
}
