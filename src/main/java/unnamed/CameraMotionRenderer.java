/*
 * Renderer for camera-motion sample tracks. It reads samples from its source a little ahead of the
 * playback position, decodes each 16-byte sample into three floats, and passes them with a
 * stream-relative timestamp to a listener installed through handleMessage. lastSampleTimeUs bounds
 * how far ahead it reads, and streamOffset is set on each stream change and subtracted from sample
 * times. Position resets and disabling both reset the listener.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseRenderer {

    public final Reader inputBuffer;
    public CameraMotionListener cameraMotionListener;
    public long lastSampleTimeUs;
    public long streamOffset;
    public final ParsableByteBuffer parser;

    public CameraMotionRenderer() {
        super(6);
        inputBuffer = new Reader(1);
        parser = new ParsableByteBuffer(2, false);
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final boolean isEnded() {
        return isSourceEnded();
    }

    @Override
    public final int supportsFormat(Format format) {
        // Every other MIME type gets 0.
        return "application/x-camera-motion".equals(format.sampleMimeType) ? 4 : 0;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Reads at most 100000 µs past the current position; at positionUs 2,000,000 it stops once
        // a sample timed at or after 2,100,000 has been read.
        while (!isSourceEnded() && lastSampleTimeUs < 100000 + positionUs) {
            // Both holders are cleared before each read so nothing from the previous sample
            // carries into this one.
            inputBuffer.clear();
            TaskRunner buffer = formatHolder;
            buffer.clear();
            int i = readSource(buffer, inputBuffer, 0);
            // Stops when the read gives any result other than -4 or the sample carries flag 4.
            if (i != -4 || inputBuffer.hasFlag(4)) {
                return;
            }
            lastSampleTimeUs = inputBuffer.timeUs;
            // Samples with the Integer.MIN_VALUE flag still advance lastSampleTimeUs but are
            // neither decoded nor delivered.
            if (cameraMotionListener != null && !inputBuffer.hasFlag(Integer.MIN_VALUE)) {
                inputBuffer.flip();
                ByteBuffer buffer2 = inputBuffer.data;
                int i2 = BuildInfo.sdkInt;
                float[] motionData = null;
                // A sample holds a 4-byte header followed by three floats
                if (buffer2.remaining() == 16) {
                    byte[] bArr = buffer2.array();
                    int limit = buffer2.limit();
                    ParsableByteBuffer parser = this.parser;
                    parser.reset(limit, bArr);
                    // The parser indexes the backing array directly, so the position adds
                    // arrayOffset before skipping the 4-byte header.
                    parser.setPosition(buffer2.arrayOffset() + 4);
                    float[] fArr = new float[3];
                    for (int i3 = 0; i3 < 3; i3++) {
                        // Each int read is reinterpreted bit for bit as a float.
                        fArr[i3] = Float.intBitsToFloat(parser.readInt());
                    }
                    motionData = fArr;
                }
                if (motionData != null) {
                    // The timestamp is made relative to the current stream by subtracting the
                    // offset recorded in onStreamChanged.
                    cameraMotionListener.onCameraMotion(lastSampleTimeUs - streamOffset, motionData);
                }
            }
        }
    }

    @Override
    public final void handleMessage(int what, Object data) {
        // Message 7 installs the listener, and a null data value clears it; other messages are
        // ignored here.
        if (what == 7) {
            cameraMotionListener = (CameraMotionListener) data;
        }
    }

    @Override
    public final void onStreamChanged(Format[] formats, long j, long streamOffsetUs) {
        this.streamOffset = streamOffsetUs;
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        // Long.MIN_VALUE lets the read-ahead loop start afresh from whatever position follows the
        // reset.
        lastSampleTimeUs = Long.MIN_VALUE;
        CameraMotionListener listener = cameraMotionListener;
        if (listener != null) {
            listener.reset();
        }
    }

    @Override
    public final void onDisabled() {
        CameraMotionListener listener = cameraMotionListener;
        if (listener != null) {
            listener.reset();
        }
    }
}
