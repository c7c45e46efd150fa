package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.FolderInfoFragment;

/** Leaving a folder from its info screen deletes its files; the "deleting" progress closes with the screen. */
@RunWith(RobolectricTestRunner.class)
public class FolderLeaveTest {
    @Test
    public void leaveAndDeleteRemovesTheFiles() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        FolderInfoFragment info = FolderInfoHost.openInfo(app, "Alpha");
        app.tap(R.string.selective_sync);
        AddFolders.waitFor(() -> info.selectiveSwitch.isEnabled());
        app.tap(R.string.clear);
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        leave.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AddFolders.idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress != leave);
        AddFolders.waitFor(() -> !(app.top() instanceof FolderInfoFragment) && !progress.isShowing());

        assertFalse(new File(app.root, "Alpha/a.txt").exists() || new File(app.root, "Alpha/Sub/c.txt").exists());
        assertTrue(new File(app.root, "Beta/d.txt").isFile());
        assertEquals(1, AddFolders.folders().size());
    }
}
