/*
 * Receives camera preview frames and publishes each one into the shared FrameState while holding
 * its lock. The previously held buffer goes back to the camera for reuse, the new frame's
 * ByteBuffer is looked up by its byte array, and waiting consumer threads are woken with
 * notifyAll.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;

import java.nio.ByteBuffer;

public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public final OpenCameraSource cameraSource;

    public CameraPreviewCallback(OpenCameraSource cameraSource) {
        this.cameraSource = cameraSource;
    }

    @Override
    public final void onPreviewFrame(final byte[] data, final Camera camera) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(camera, "camera");
        final FrameState frameState = this.cameraSource.frameState;
        Intrinsics.checkNotNull(frameState);
        final Object lock = frameState.lock;
        final OpenCameraSource source = frameState.source;
        synchronized (lock) {
            final ByteBuffer buffer = frameState.buffer;
            // Returning the previous array lets the camera reuse it; without this the pool of
            // callback buffers would shrink with each frame.
            if (buffer != null) {
                camera.addCallbackBuffer(buffer.array());
                frameState.buffer = null;
            }
            if (!source.buffers.containsKey(data)) {
                Log.d("OpenCameraSource", "Skipping frame.  Could not find ByteBuffer associated with the image data from the camera.");
            }
            else {
                // Measured from startTime, so lastFrameTime is elapsed milliseconds since the
                // source started, not a wall-clock time.
                frameState.lastFrameTime = SystemClock.elapsedRealtime() - frameState.startTime;
                ++frameState.frameCount;
                frameState.buffer = (ByteBuffer)source.buffers.get(data);
                frameState.lock.notifyAll();
            }
        }
    }
}
