package com.ralvovio.sync;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvovio.synccore.uSyncLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FolderInfoFragment;

/** A backup folder shares a read-only link that is valid for three days. */
@RunWith(RobolectricTestRunner.class)
public class BackupLinkTest {
    @Test
    public void backupFolderSharesAValidReadOnlyLink() throws Exception {
        SharingApp app = SharingApp.start();
        FolderInfoFragment info = app.folderInfo("Pictures");
        app.tap(info.accessRow);
        Intent[] chooser = new Intent[1];
        app.waitFor(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        long hours = SharingApp.hoursLeft(link);
        assertTrue("hours " + hours, hours > 3 * 24 - 2 && hours <= 3 * 24 + 1);
        assertTrue(link, link.contains("k=" + uSyncLib.getReadOnlySecret(info.folder.getSecret())));
    }
}
