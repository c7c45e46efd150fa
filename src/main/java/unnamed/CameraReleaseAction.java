/*
 * No-argument action whose field i selects one of three camera operations on a QRReaderController;
 * every branch returns Unit. Value 0 posts a task to the preview, stops its camera source and
 * detaches it. Value 1 gives the controller's camera source to the preview and starts it. Any
 * other value releases the preview's camera source.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.google.android.gms.vision.CameraSource;
import com.ralvovio.syncbase.camera.CameraSourcePreview;
import com.ralvovio.syncbase.camera.QRReaderController;

import java.io.IOException;

public final class CameraReleaseAction extends Lambda<Object> implements NoArgFunction {

    public final int i;

    public final QRReaderController controller;

    public CameraReleaseAction(QRReaderController controller, int i) {
        super(0);
        this.i = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0: {
                CameraSourcePreview preview = this.controller.preview;
                if (preview != null) {
                    preview.post(new PreviewTask(preview, 3));
                    CameraSource cameraSource = preview.cameraSource;
                    if (cameraSource != null) {
                        cameraSource.stop();
                    }

                    // After this detach, a later case-1 run must supply a source again before the
                    // preview can start.
                    preview.cameraSource = null;
                }
                break;
            }
            case 1: {
                QRReaderController controller = this.controller;
                try {
                    // Nothing happens when the controller has no camera source or no preview
                    // attached.
                    CameraSource cameraSource = controller.cameraSource;
                    if (cameraSource != null) {
                        try {
                            // Lets the IOException handler below compile
                            if (false) {
                                throw (IOException) null;
                            }
                            CameraSourcePreview preview = controller.preview;
                            if (preview != null) {
                                preview.cameraSource = cameraSource;
                                preview.previewRequested = true;
                                preview.startPreview();
                            }
                        } catch (IOException ignored) {
                            // On an IOException the controller's source is stopped and dropped, so
                            // a later run finds it null and skips the start.
                            CameraSource cameraSource1 = controller.cameraSource;
                            if (cameraSource1 != null) {
                                cameraSource1.stop();
                            }

                            controller.cameraSource = null;
                        }
                    }
                } catch (Throwable error) {
                    // Any other failure goes to errorListener, if one is set, instead of reaching
                    // the caller.
                    ObjectFunction listener = controller.errorListener;
                    if (listener != null) {
                        listener.invoke(error);
                    }
                }
                break;
            }
            default: {
                CameraSourcePreview preview = this.controller.preview;
                if (preview != null) {
                    CameraSource cameraSource = preview.cameraSource;
                    if (cameraSource != null) {
                        // Release runs only when a preview with an attached source exists; the
                        // reference itself stays set.
                        cameraSource.release();
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
