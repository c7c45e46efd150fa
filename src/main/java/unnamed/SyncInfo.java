package unnamed;

/**
 * What a sync frame's header tells: sample rate in Hz, frame size in bytes and samples per frame.
 */
public final class SyncInfo {
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public SyncInfo(int sampleRate, int frameSize, int sampleCount) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
    }
}
