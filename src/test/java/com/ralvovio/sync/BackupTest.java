package com.ralvovio.sync;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Backup sources: a tap adds a backup folder, shown in its backup view. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /** From the main list: the backup promo's button, then the pictures (two files) as the backup source. */
    static void addPicturesBackup(StartHost host) throws Exception {
        Intent promo = host.activity.getPackageManager().getLaunchIntentForPackage(host.activity.getPackageName());
        promo.putExtra("TYPE", 100);
        host.activity = StartHost.start(promo);
        host.follow();
        TransfersTest.idle();
        // The promo's button; the system pauses the finishing promo and the main window comes back.
        assertTrue(host.clickText(host.activity.getString(R.string.backup_promo_first_popup_button)));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(host.activity);
        host.launch();
        TransfersTest.idle();
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        java.nio.file.Files.write(new java.io.File(pictures, "a.jpg").toPath(), new byte[1000]);
        java.nio.file.Files.write(new java.io.File(pictures, "b.jpg").toPath(), new byte[1000]);
        TransfersTest.clickRow(host, pictures.getPath());
    }

    @Test
    public void tappingPicturesAddsABackupFolderShownInItsBackupView() throws Exception {
        StartHost host = TransfersTest.setUp();
        addPicturesBackup(host);
        for (int waited = 0; waited < 3000; waited += 500) {
            TransfersTest.idle();
        }
        String shown = host.describe();
        assertTrue(shown, shown.contains("FragmentContainerView: unnamed.BackupViewFragment"));
        // The header: the backup's size and files, and its state (no peers).
        assertTrue(shown, shown.contains("2.0 KB · 2 ") && shown.contains(host.activity.getString(com.ralvovio.syncbase.R.string.job_no_online_peers)));
    }
}
