package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** The core's "file added" events reach the media store for pictures, videos and music only. */
@RunWith(RobolectricTestRunner.class)
public class MediaScanNotifierTest {
    @Test
    public void scansMediaFilesTheCoreAdds() {
        AppHolder.instance = new AppHolder(RuntimeEnvironment.getApplication());
        AppPrefs.setPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("test", 0));
        ((MediaScanNotifier) MediaScanNotifier.queue.get()).start();

        String primary = StorageManager.getInstance().storages.get(0).path;
        Analytics.getInstance().post(5, "/sync/a.jpg");
        Analytics.getInstance().post(5, "/sync/notes.txt");
        Analytics.getInstance().post(5, "content://com.android.externalstorage.documents/tree/primary%3ASync/document/primary%3ASync%2Fsong.mp3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sync/a.jpg"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(primary + "/Sync/song.mp3"));
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains("/sync/notes.txt"));
        assertEquals(2, ShadowMediaScannerConnection.getSavedPaths().size());
    }
}
