package unnamed;

import android.util.Log;

import com.ralvovio.syncbase.camera.CameraSourcePreview;

import java.io.IOException;

/**
 * Work the camera preview posts to its own UI thread; kind picks it: 0 lays the preview out again
 * once the camera has started (its preview size is known now), 1 stops the camera and 2 starts it
 * again (after a configuration change, so the new camera orientation applies), 3 drops a pending
 * start after the preview was stopped.
 */
public final class PreviewTask implements Runnable {
    public final CameraSourcePreview preview;
    public final int kind;

    public PreviewTask(CameraSourcePreview preview, int kind) {
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraSourcePreview preview = this.preview;
        switch (kind) {
            case 0:
                preview.requestLayout();
                return;
            case 1:
                if (preview.cameraSource != null) {
                    preview.cameraSource.stop();
                }
                return;
            case 2:
                preview.previewRequested = true;
                startPreview(preview);
                return;
            default:
                preview.previewRequested = false;
        }
    }

    /** Starts the preview if it can go on now; a failure is logged, not thrown. */
    public static void startPreview(CameraSourcePreview preview) {
        try {
            preview.startPreview();
        } catch (SecurityException e) {
            Log.e("CameraSourcePreview", "Do not have permission to start the camera", e);
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }
}
