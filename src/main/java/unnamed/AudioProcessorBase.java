/*
 * Base for an audio processing stage with two-phase formats. configure records pending input and
 * output formats, taking the output from the subclass's onConfigure, and flush makes them current.
 * reset returns every format to NOT_SET and every buffer to the empty one. Subclasses write output
 * through replaceOutputBuffer, and getOutput hands each buffer out once.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioProcessorBase implements AudioProcessorStage {
    /**
     * A reusable direct buffer that grows when needed and is never shrunk except by reset.
     */
    public ByteBuffer buffer;
    public boolean inputEnded;
    public ByteBuffer outputBuffer;
    public StreamFormat inputFormat = StreamFormat.NOT_SET;
    public StreamFormat outputFormat = StreamFormat.NOT_SET;
    public StreamFormat pendingInputFormat = StreamFormat.NOT_SET;
    public StreamFormat pendingOutputFormat = StreamFormat.NOT_SET;

    public void onFlush() {
    }

    public abstract StreamFormat onConfigure(StreamFormat inputAudioFormat) throws UnhandledAudioFormatException;

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    public AudioProcessorBase() {
        ByteBuffer byteBuffer = AudioProcessorStage.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.outputBuffer = byteBuffer;
    }

    @Override
    public final StreamFormat configure(StreamFormat inputAudioFormat) throws UnhandledAudioFormatException {
        this.pendingInputFormat = inputAudioFormat;
        this.pendingOutputFormat = onConfigure(inputAudioFormat);
        // When onConfigure returns NOT_SET, the stage reports itself inactive and configure
        // returns NOT_SET.
        return isActive() ? this.pendingOutputFormat : StreamFormat.NOT_SET;
    }

    @Override
    public boolean isActive() {
        // Checks the pending format, so the answer changes right after configure, before flush
        // applies it.
        return this.pendingOutputFormat != StreamFormat.NOT_SET;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        // Handing the buffer out also clears the field, so a second call with no new output
        // returns EMPTY_BUFFER.
        this.outputBuffer = AudioProcessorStage.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isEnded() {
        // Input has ended and the last output has been collected.
        return this.inputEnded && this.outputBuffer == AudioProcessorStage.EMPTY_BUFFER;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public final void flush() {
        this.outputBuffer = AudioProcessorStage.EMPTY_BUFFER;
        this.inputEnded = false;
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        onFlush();
    }

    @Override
    public final void reset() {
        // flush runs first, so onFlush fires before the state is cleared and before onReset.
        flush();
        this.buffer = AudioProcessorStage.EMPTY_BUFFER;
        StreamFormat audioFormat = StreamFormat.NOT_SET;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        onReset();
    }

    public final ByteBuffer replaceOutputBuffer(int outputSize) {
        // Example: with capacity 4096, a request for 8192 allocates a new direct buffer in native
        // byte order. A request for 1024 clears and reuses the 4096 buffer, leaving its limit at
        // 4096.
        if (this.buffer.capacity() < outputSize) {
            this.buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        } else {
            this.buffer.clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }
}
