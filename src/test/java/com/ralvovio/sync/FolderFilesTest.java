package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A folder's files from the main list: a file's info from its row, two selected files shared. */
@RunWith(RobolectricTestRunner.class)
public class FolderFilesTest {
    @Test
    public void filesOpenFromTheListWithFileInfoAndTwoSelectedFilesAreShared() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        app.tap("Alpha");
        assertEquals("FolderFilesFragment", app.top().getClass().getSimpleName());
        AddFolders.waitFor(() -> StartHost.findText(app.host.activity.getWindow().getDecorView(), "b.txt") != null);
        assertNotNull(StartHost.findText(app.host.activity.getWindow().getDecorView(), "Sub"));

        app.row("a.txt").findViewById(com.ralvovio.syncbase.R.id.file_info).performClick();
        assertEquals("FileInfoFragment", app.top().getClass().getSimpleName());
        app.host.activity.onBackPressed();
        assertEquals("FolderFilesFragment", app.top().getClass().getSimpleName());

        assertTrue(app.row("a.txt").performLongClick());
        app.row("b.txt").performClick();
        app.menu(com.ralvovio.syncbase.R.id.share);
        Intent send = shadowOf(app.host.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        assertTrue(streams.get(0).toString().endsWith("/a.txt") && streams.get(1).toString().endsWith("/b.txt"));
    }
}
