/*
 * Builds a QR scanner view that feeds camera frames into a barcode detector. The detector is the
 * Play services BarcodeDetector limited to QR codes; GrayscaleBarcodeDetector is used instead when
 * building it throws or when it reports that it is not operational. The chosen detector gets a
 * QrDetectorProcessor bound to this view before a back-facing CameraSource is built around it. A
 * CameraSourcePreview that fills the layout is then added. Listeners are set through setters after
 * construction, and three CameraReleaseAction fields bind this view under different selectors.
 */
package com.ralvovio.syncbase.camera;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppHolder;
import unnamed.CameraReleaseAction;
import unnamed.GrayscaleBarcodeDetector;
import unnamed.LayoutParamsFactory;
import unnamed.Logger;
import unnamed.ObjectFunction;
import unnamed.QrDetectorProcessor;

@SuppressLint("MissingPermission")
public final class QRReaderController extends FrameLayout {
    public CameraSourcePreview preview;
    public CameraSource cameraSource;
    public final ExecutorService executor;

    public ObjectFunction qrListener;
    public ObjectFunction errorListener;

    public QRReaderController(Context context) {
        super(context);
        // The detector is built with the application context held by AppHolder, not with the
        // context passed to the constructor.
        AppHolder holder = AppHolder.holder;
        Context appContext = (Context) holder.context;
        Detector barcodeDetector;
        try {
            // creating play services's qr detector
            barcodeDetector = new BarcodeDetector.Builder(appContext).setBarcodeFormats(Barcode.QR_CODE).build();
        } catch (Exception ignored) {
            // installing our qr detector
            Logger.warn("QRDetector", "can't use play services's qr detector due it's not installed. switching to our");
            barcodeDetector = new GrayscaleBarcodeDetector();
        }

        // Catches the case where the detector is built but cannot run yet, which the catch above
        // does not cover.
        if (!barcodeDetector.isOperational()) {
            Logger.warn("QRDetector", "can't use play services's qr detector due it's not operational. switching to our");
            barcodeDetector = new GrayscaleBarcodeDetector();
        }

        // Set on whichever detector survived the checks above, before the camera source wraps it.
        barcodeDetector.setProcessor(new QrDetectorProcessor(this));
        try {
            Context applicationContext = context.getApplicationContext();
            // The builder throws "No context supplied." into the catch below when there is no
            // context; it gives the source its own frame thread feeding the detector.
            CameraSource source = new CameraSource.Builder(applicationContext, barcodeDetector)
                    .setFacing(CameraSource.CAMERA_FACING_BACK)
                    .setRequestedPreviewSize(4096, 2048)
                    .setRequestedFps(15.0F)
                    .build();
            cameraSource = source;
            preview = new CameraSourcePreview(getContext());
            addView(preview, LayoutParamsFactory.frame(MATCH_PARENT, MATCH_PARENT));
        } catch (Throwable e) {
            // On failure cameraSource and preview stay null, and the error goes out only if a
            // listener is already set.
            if (errorListener != null) {
                errorListener.invoke(e);
            }
        }
        // A single worker thread, so submitted tasks run one at a time in submission order.
        executor = Executors.newSingleThreadExecutor();
    }

    public final void setErrorListener(ObjectFunction value) {
        this.errorListener = value;
    }

    public final void setQrListener(ObjectFunction value) {
        this.qrListener = value;
    }

    /**
     * Field initialisers run before the constructor body, so all three actions exist once
     * construction finishes.
     */
    public final CameraReleaseAction resizeTask = new CameraReleaseAction(this, 1);
    public final CameraReleaseAction orientationTask = new CameraReleaseAction(this, 2);
    public final CameraReleaseAction startTask = new CameraReleaseAction(this, 0);

    final public static int DEFAULT_INDEX = 0;
}
