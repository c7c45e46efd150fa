package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.FolderInfoFragment;

/** A folder renamed on its info screen moves on disk, and the core and the screens show the new name. */
@RunWith(RobolectricTestRunner.class)
public class FolderRenameTest {
    @Test
    public void renamedFolderShowsItsNewName() throws Exception {
        AddFolders app = AddFolders.withTwoFolders();
        FolderInfoFragment info = FolderInfoHost.openInfo(app, "Alpha");
        info.menuButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = FolderInfoHost.findView(dialog.getWindow().getDecorView(), EditText.class);
        assertEquals("Alpha", name.getText().toString());
        name.setText("Renamed");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AddFolders.waitFor(() -> "Renamed".contentEquals(info.title.getText()));

        assertTrue(info.pathText.getText().toString().endsWith("/Renamed"));
        assertTrue(new File(app.root, "Renamed/Sub/c.txt").isFile());
        assertFalse(new File(app.root, "Alpha").exists());
        assertTrue(AddFolders.folders().contains(new File(app.root, "Renamed").getPath()));
    }
}
