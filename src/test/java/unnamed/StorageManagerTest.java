package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageManagerTest {

    @Test
    public void listsThePrimaryStorageAndTellsThePickersOutcome() {
        if (AppHolder.instance == null) {
            AppHolder.instance = new AppHolder(RuntimeEnvironment.getApplication());
        }
        StorageManager manager = StorageManager.getInstance();
        StorageRoot primary = manager.storages.get(0);
        assertFalse(primary.removable);
        assertFalse(primary.path.contains("/Android/data/"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StorageRoot card = new StorageRoot("/storage/1234-ABCD", true, false);
        card.label = "1234-ABCD";
        assertEquals(0, manager.handleActivityResult(1, Activity.RESULT_OK, null));

        StorageManager.requestAccess(activity, card, false, true);
        assertEquals(3, manager.handleActivityResult(StorageManager.REQUEST_TREE, Activity.RESULT_CANCELED, null));

        StorageManager.requestAccess(activity, card, false, false);
        Intent other = new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload"));
        assertEquals(4, manager.handleActivityResult(StorageManager.REQUEST_TREE, Activity.RESULT_OK, other));
    }
}
