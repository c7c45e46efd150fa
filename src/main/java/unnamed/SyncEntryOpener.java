package unnamed;

import com.ralvovio.synccore.SyncEntry;

/**
 * Opens a file that is on this device: in the app's own video player when it can show it (unless
 * external is asked), otherwise in another app.
 */
public final class SyncEntryOpener {
    public static void open(FragmentHostActivity activity, SyncEntry entry, boolean external) {
        String path = FileStorage.fromUri(activity, entry.getFullPath()).getPath();
        if (external || !VideoPlayerFragment.tryOpenInternal(activity, path)) {
            FormatUtils.openFile(activity, entry.getFullPath());
        }
    }
}
