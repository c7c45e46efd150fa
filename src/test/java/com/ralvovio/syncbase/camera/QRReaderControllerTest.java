package com.ralvovio.syncbase.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import unnamed.AppHolder;

/**
 * The scanner on Robolectric's camera: a preview frame holding a QR code that zxing drew goes
 * through the Vision camera source's frame thread to the app's detector and reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class QRReaderControllerTest {
    @Test
    public void qrCodeInACameraFrameReachesTheListener() throws Exception {
        // what BaseApplication.onCreate sets (the application class is not in the build yet)
        new AppHolder(RuntimeEnvironment.getApplication());
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        QRReaderController reader = new QRReaderController(RuntimeEnvironment.getApplication());
        CountDownLatch latch = new CountDownLatch(1);
        List<Object> read = new ArrayList<>();
        reader.setQrListener(text -> {
            read.add(text);
            latch.countDown();
            return null;
        });

        // the surface comes up, then the screen's onStart runs the start task
        for (SurfaceHolder.Callback callback : shadowOf(reader.preview.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(reader.preview.surfaceView.getHolder());
        }
        reader.resizeTask.invoke();
        Camera camera = openedCamera(reader.cameraSource);
        assertTrue(shadowOf(camera).isPreviewing());

        // an NV21 preview frame (640x480): its luminance plane shows the code on white
        String link = "https://link.share.example/#f=Docs&s=ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        BitMatrix code = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 400, 400);
        byte[] frame = shadowOf(camera).getAddedCallbackBuffers().get(0);
        Arrays.fill(frame, (byte) 0xff);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                if (code.get(x, y)) {
                    frame[(y + 40) * 640 + x + 120] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(link), read);

        // onStop: the camera is let go
        reader.startTask.invoke();
        assertNull(reader.preview.cameraSource);
        assertTrue(shadowOf(camera).isReleased());
    }

    /** The Vision source keeps its camera private. */
    static Camera openedCamera(CameraSource source) throws Exception {
        for (Field field : CameraSource.class.getDeclaredFields()) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                return (Camera) field.get(source);
            }
        }
        return null;
    }
}
