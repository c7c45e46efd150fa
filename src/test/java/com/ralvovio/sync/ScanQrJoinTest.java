package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import unnamed.FileQuery;

/** The wizard's QR scan: a code in the camera's picture joins its folder at the picked place. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrJoinTest {
    @Test
    public void aScannedQrCodeJoinsItsFolder() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        String key = "AGAMMA234567ABCDEFGHIJKLMNOPQRSTU";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        app.openWizard();
        app.tap(com.ralvovio.syncbase.R.string.wizard_scan_qr_description);
        FileQuery scanner = (FileQuery) app.top();
        SurfaceHolder surface = scanner.reader.preview.surfaceView.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(scanner.reader.preview.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface); // the system shows the preview surface
        }
        AddFolders.waitFor(() -> scanner.reader.preview.cameraSource != null && camera(scanner) != null
                && !shadowOf(camera(scanner)).getAddedCallbackBuffers().isEmpty());

        // A preview frame (NV21: its luminance plane first) showing the code the app makes for a
        // folder (QrCodeFragment: scheme://KEY?n=NAME).
        Camera camera = camera(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode("rslsync://" + key + "?n=Gamma", BarcodeFormat.QR_CODE, size.height, size.height);
        byte[] frame = shadowOf(camera).getAddedCallbackBuffers().get(0);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int cx = x - (size.width - size.height) / 2;
                frame[y * size.width + x] = (byte) (cx >= 0 && cx < size.height && code.get(cx, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        AddFolders.waitFor(() -> app.top().getClass().getSimpleName().equals("AddFolderDialogFragment"));
        app.pickAndAdd("Gamma");
        assertEquals(key, app.secret("Gamma"));
    }

    /** The device camera the scanner's camera source opened. */
    static Camera camera(FileQuery scanner) {
        try {
            for (Field field : scanner.reader.preview.cameraSource.getClass().getDeclaredFields()) {
                if (field.getType() == Camera.class) {
                    field.setAccessible(true);
                    return (Camera) field.get(scanner.reader.preview.cameraSource);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return null;
    }
}
