/*
 * Shows a camera preview on a black SurfaceView child and sizes that child to cover the whole view
 * while keeping the preview's proportions, cropping the overflow evenly on both sides. Two public
 * flags gate the camera start: startPreview only starts the source once the surface is ready and a
 * preview has been requested. onLayout places the child and then calls startPreview, so a pending
 * request is served by the next layout pass. Nothing in this class sets either flag to true, so
 * other code must set them.
 */
package com.ralvovio.syncbase.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

import unnamed.PreviewSurfaceCallback;
import unnamed.PreviewTask;

/**
 * Displays the camera preview from the supplied CameraSource.
 */
@SuppressLint("MissingPermission")
public final class CameraSourcePreview extends ViewGroup {
    public final Context context;
    public final SurfaceView surfaceView;
    /**
     * Must be true, together with previewRequested, before startPreview does anything.
     */
    public boolean surfaceReady;
    /**
     * Cleared by startPreview each time the gate passes, so later layout passes do not start the
     * source again until it is set once more.
     */
    public boolean previewRequested;
    /**
     * May stay null; startPreview then skips the start, and onLayout falls back to a default
     * preview size.
     */
    public CameraSource cameraSource;

    public CameraSourcePreview(Context mContext) {
        this(mContext, null);
    }

    public CameraSourcePreview(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.context = mContext;
        previewRequested = false;
        surfaceReady = false;

        surfaceView = new SurfaceView(context);
        // The surface callback gets this view and the selector 0.
        surfaceView.getHolder().addCallback(new PreviewSurfaceCallback(this, 0));
        surfaceView.setBackgroundColor(Color.BLACK);
        addView(surfaceView);
    }

    /**
     * Does nothing unless both flags are set. An IOException from start reaches the caller, and
     * onLayout catches and logs it.
     */
    public final void startPreview() throws IOException {
        if (previewRequested && surfaceReady) {
            CameraSource source = cameraSource;
            if (source != null) {
                // Opens the camera on the surface and starts the frame processing thread; the
                // source does it only once, under its own lock.
                source.start(surfaceView.getHolder());
            }

            // The flag is cleared even when there is no source, so a missing source does not cause
            // a start attempt on every layout.
            previewRequested = false;
            // Runs the task later on the UI thread, after the current layout or call has returned.
            post(new PreviewTask(this, 0));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Both tasks go on the view's message queue and run in posting order: selector 1 first,
        // then 2.
        post(new PreviewTask(this, 1));
        post(new PreviewTask(this, 2));
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Used when there is no source or the source reports no preview size yet.
        int previewWidth = 320;
        int previewHeight = 240;
        if (cameraSource != null) {
            Size size = cameraSource != null ? cameraSource.getPreviewSize() : null;
            if (size != null) {
                previewWidth = size.getWidth();
                previewHeight = size.getHeight();
            }
        }

        // Only portrait keeps the pair as it is; landscape and every other value swap width and
        // height.
        switch (this.context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                break;
            case Configuration.ORIENTATION_LANDSCAPE: {
                // Width and height are swapped in every mode except portrait
                int tmp = previewWidth;
                previewWidth = previewHeight;
                previewHeight = tmp;
                break;
            }
            default: {
                Log.d("CameraSourcePreview", "isPortraitMode returning false by default");
                int tmp = previewWidth;
                previewWidth = previewHeight;
                previewHeight = tmp;
                break;
            }
        }

        int viewWidth = right - left;
        int viewHeight = bottom - top;

        int childWidth;
        int childHeight;
        // Compute the scale factor. Scale to fill but not stretch
        // This means either width or height will be clipped, but not both
        // Also ensures the scaled size is still at least as big as the view
        int horizontalScale = (int) (viewWidth / (float) previewHeight * previewWidth);
        int verticalScale = (int) (viewHeight / (float) previewWidth * previewHeight);
        if (horizontalScale < viewHeight) {
            childWidth = verticalScale;
            childHeight = viewHeight;
        } else {
            childWidth = viewWidth;
            childHeight = horizontalScale;
        }
        // The offsets are negative when the child overflows, centring the crop. In the example, x
        // = -(1440-1080)/2 = -180 and y stays 0.
        int childXOffset = 0;
        if (childWidth > viewWidth) {
            childXOffset = -(childWidth - viewWidth) / 2;
        }
        int childYOffset = 0;
        if (childHeight > viewHeight) {
            childYOffset = -(childHeight - viewHeight) / 2;
        }

        final int n = getChildCount();
        // Every child, not only the surface, gets the same rectangle.
        for (int i = 0; i < n; ++i) {
            getChildAt(i).layout(
                    childXOffset,
                    childYOffset,
                    childXOffset + childWidth,
                    childYOffset + childHeight);
        }
        // Starting after the children are placed means the surface already has its final size. A
        // missing camera permission surfaces as SecurityException and is only logged.
        try {
            startPreview();
        } catch (SecurityException e) {
            Log.e("CameraSourcePreview", "Do not have permission to start the camera", e);
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }

    final public static int DEFAULT_STATE = 0;
}
