package unnamed;

import android.view.SurfaceHolder;

import com.ralvovio.syncbase.camera.CameraSourcePreview;

/**
 * The surface callback of both camera previews; kind picks the target: 0 the scanner's
 * com.ralvovio.syncbase.camera.CameraSourcePreview, 1 the older
 * com.ralvovio.sync.ui.common.CameraSourcePreview. A created surface lets a requested start go on;
 * a destroyed one holds it back.
 */
public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    public final Object target;
    public final int kind;

    public PreviewSurfaceCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        if (kind == 0) {
            CameraSourcePreview preview = (CameraSourcePreview) target;
            preview.surfaceReady = true;
            PreviewTask.startPreview(preview);
        } else {
            com.ralvovio.sync.ui.common.CameraSourcePreview preview =
                    (com.ralvovio.sync.ui.common.CameraSourcePreview) target;
            preview.surfaceReady = true;
            try {
                preview.startIfReady();
            } catch (SecurityException e) {
                Logger.error(com.ralvovio.sync.ui.common.CameraSourcePreview.TAG, "Do not have permission to start the camera", e);
            } catch (Exception e) {
                Logger.error(com.ralvovio.sync.ui.common.CameraSourcePreview.TAG, "Could not start camera source.", e);
            }
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        if (kind == 0) {
            ((CameraSourcePreview) target).surfaceReady = false;
        } else {
            ((com.ralvovio.sync.ui.common.CameraSourcePreview) target).surfaceReady = false;
        }
    }
}
