package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes the one MediaScanNotifier (MediaScanNotifier.queue). */
public final class MediaScanProvider implements Function0<MediaScanNotifier> {
    public static final MediaScanProvider INSTANCE = new MediaScanProvider();

    @Override
    public MediaScanNotifier invoke() {
        return new MediaScanNotifier();
    }
}
