/*
 * Shows a Google Play services vision CameraSource preview in a child SurfaceView, sized so the
 * preview covers the view while keeping its aspect ratio. Starting is gated by two flags:
 * startRequested and surfaceReady must both be true before startIfReady starts the camera on the
 * surface holder, after which the request is cleared. onLayout recomputes the child bounds on
 * every pass and then tries startIfReady, logging permission and other failures instead of
 * throwing. stopCamera stops the source only while cameraRunning is set and resets that flag even
 * when stop throws.
 */
package com.ralvovio.sync.ui.common;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

import unnamed.AccessRepository;
import unnamed.CoroutineUtils;
import unnamed.Logger;
import unnamed.PreviewSurfaceCallback;

@SuppressWarnings("deprecation")
public class CameraSourcePreview extends ViewGroup {

    public static final String TAG = CoroutineUtils.tag("CameraSourcePreview");
    public final Context context;
    public final SurfaceView surfaceView;
    /**
     * Read by stopCamera, which clears it in a finally block so that a failed stop cannot leave it
     * set.
     */
    public boolean cameraRunning = false;
    /**
     * A one-shot request used by startIfReady; it is cleared only after start returns, so a failed
     * start stays pending for the next layout pass.
     */
    public boolean startRequested;
    /**
     * Must be true together with startRequested before startIfReady will start the camera.
     */
    public boolean surfaceReady;
    public CameraSource cameraSource;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        startRequested = false;
        surfaceReady = false;

        surfaceView = new SurfaceView(context);
        // Surface lifecycle events go to PreviewSurfaceCallback, which is handed this view.
        surfaceView.getHolder().addCallback(new PreviewSurfaceCallback(this, 1));
        addView(surfaceView);
    }

    public final void startIfReady() {
        // If either flag is missing the start simply waits; onLayout calls this again on each
        // layout pass.
        if (!startRequested || !surfaceReady) {
            return;
        }
        try {
            // cameraSource is used without a null check, so a source must be assigned whenever
            // startRequested and surfaceReady are both true.
            cameraSource.start(surfaceView.getHolder());
        } catch (IOException e) {
            // Propagates the checked exception without declaring it
            throw sneakyThrow(e);
        }
        startRequested = false;
    }

    public final void stopCamera() {
        if (cameraSource != null && cameraRunning) {
            try {
                cameraSource.stop();
            } catch (Exception e) {
                AccessRepository.reportException(e);
                e.printStackTrace();
            } finally {
                cameraRunning = false;
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // The 320x240 fallback is used until a source exists and reports a preview size.
        int previewWidth = 320;
        int previewHeight = 240;
        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                previewWidth = size.getWidth();
                previewHeight = size.getHeight();
            }
        }

        final int orientation = context.getResources().getConfiguration().orientation;
        // Portrait keeps the width and height as reported, while landscape and any other
        // orientation swap them, so 320x240 becomes 240x320.
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                break;
            case Configuration.ORIENTATION_LANDSCAPE: {
                int swap = previewWidth;
                previewWidth = previewHeight;
                previewHeight = swap;
                break;
            }
            default: {
                Logger.debug(TAG, "isPortraitMode returning false by default");
                int swap = previewWidth;
                previewWidth = previewHeight;
                previewHeight = swap;
            }
        }

        // Scale the preview to fit the view while keeping its aspect ratio.
        float childWidth = right - left;
        float childHeight = bottom - top;
        // Example: a 1080x1920 view with a 320x240 preview in portrait gives 1080 / 240 * 320 =
        // 1440, which is no more than 1920, so scaledWidth = 1080.
        float scaledHeight = childWidth / previewHeight * previewWidth;
        float scaledWidth;
        // When the width-fitted height overflows the view, the preview is fitted to the height
        // instead.
        if (scaledHeight > childHeight) {
            scaledWidth = childHeight / previewWidth * previewHeight;
            scaledHeight = childHeight;
        } else {
            scaledWidth = childWidth;
        }

        // Position the preview centered in the view.
        float widthRatio = scaledWidth / childWidth;
        float heightRatio = scaledHeight / childHeight;

        // The smaller ratio decides which axis the children are stretched along; in the example
        // widthRatio = 1 and heightRatio = 1440 / 1920 = 0.75, so the else branch runs.
        if (widthRatio < heightRatio) {
            // Each child is extended by heightDifference above and below, which centres it
            // vertically.
            float heightDifference = (childHeight / widthRatio - childHeight) / 2.0F;
            for (int childNum = 0; childNum < getChildCount(); ++childNum) {
                getChildAt(childNum).layout(0, (int) -heightDifference, (int) childWidth, (int) (childHeight + heightDifference));
            }
        } else {
            // In the example, (1080 / 0.75 - 1080) / 2 = 180, so each child spans x = -180 to 1260
            // at full height and is cropped equally on both sides.
            float widthDifference = (childWidth / heightRatio - childWidth) / 2.0F;
            for (int childNum = 0; childNum < getChildCount(); ++childNum) {
                getChildAt(childNum).layout((int) -widthDifference, 0, (int) (childWidth + widthDifference), (int) childHeight);
            }
        }

        // A start is attempted after every layout; a missing camera permission surfaces as a
        // SecurityException and is logged on its own.
        try {
            startIfReady();
        } catch (SecurityException se) {
            Logger.error(TAG, "Do not have permission to start the camera", se);
        } catch (Exception e) {
            Logger.error(TAG, "Could not start camera source.", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
