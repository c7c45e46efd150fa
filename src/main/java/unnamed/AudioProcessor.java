/*
 * Contract for a stage that turns audio buffers into output buffers: it is configured with an
 * input format, fed input and an end-of-stream signal, and drained through getOutput, plus flush
 * and reset.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;

import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {

    /**
     * An empty, direct {@link ByteBuffer}.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException;

    public boolean isActive();

    public void queueInput(ByteBuffer inputBuffer);

    public void queueEndOfStream();

    public ByteBuffer getOutput();

    public boolean isEnded();

    public void flush();

    public void reset();
}
